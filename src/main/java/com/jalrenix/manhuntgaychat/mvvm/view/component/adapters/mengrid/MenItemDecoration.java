/*
 * Spaces the cells of a grid RecyclerView evenly by setting each item's offsets from its column,
 * which is its adapter position modulo spanCount. This assumes every item spans exactly one
 * column. With includeEdge, the outer edges also get the full spacing; without it, only the gaps
 * between cells do.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MenItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private final int spanCount;
    private boolean includeEdge;

    public MenItemDecoration(int spacing, int spanCount, boolean includeEdge) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // A negative position, such as NO_POSITION while a view is being removed, gets zero
        // offsets in the else branch.
        if (position >= 0) {
            // item column
            int column = position % spanCount;

            if (includeEdge) {
                // Example with spacing 12 and spanCount 3: column 0 gets left 12 and right 4,
                // column 1 gets 8 and 8, and column 2 gets 4 and 12. Each inner gap then totals
                // 12. Integer division can make the two sides of a gap differ by a pixel when
                // spacing is not a multiple of spanCount.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top offset; the bottom offset of each row supplies the
                // gaps below it.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Same numbers without edges: column 0 gets 0 and 8, column 1 gets 4 and 4, and
                // column 2 gets 8 and 0. Only rows after the first get a top gap.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
