/*
 * Stand-in for cz.intik.overflowindicator.OverflowPagerIndicator of the overflow-pager-indicator
 * library, which no registry serves. Written from the app's callers: one dot per page of the
 * attached RecyclerView (at most MAX_DOTS shown, the window following the page), the current page
 * drawn highlighted. The dots run along the view's longer side.
 */
package cz.intik.overflowindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws up to nine dots along the view's longer side, one per item of the attached RecyclerView's
 * adapter, with the selected one full white and larger. The page is set by the scroll listener
 * when scrolling goes idle (first fully visible item) and by onPageSelected, and adapter changes
 * refresh the count and clamp the page. For example, 20 items with page 15 give a window starting
 * at max(0, min(15 - 4, 20 - 9)) = 11, so pages 11 to 19 are shown.
 */
public class OverflowPagerIndicator extends View {
    private static final int MAX_DOTS = 9;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private int count;
    private int selected;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndicatorsCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateIndicatorsCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateIndicatorsCount();
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                int page = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (page != RecyclerView.NO_POSITION) onPageSelected(page);
            }
        }
    };

    public OverflowPagerIndicator(Context context) {
        this(context, null);
    }

    public OverflowPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the recycler's pages from now on; the adapter must already be set or be set later. */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            if (this.recyclerView.getAdapter() != null) {
                this.recyclerView.getAdapter().unregisterAdapterDataObserver(dataObserver);
            }
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().registerAdapterDataObserver(dataObserver);
        }
        selected = 0;
        updateIndicatorsCount();
    }

    public void updateIndicatorsCount() {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        count = adapter == null ? 0 : adapter.getItemCount();
        if (selected >= count) selected = Math.max(count - 1, 0);
        invalidate();
    }

    public void onPageSelected(int position) {
        // An adapter set after attaching is picked up here.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            count = recyclerView.getAdapter().getItemCount();
        }
        selected = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) return;
        int shown = Math.min(count, MAX_DOTS);
        // The window of shown dots keeps the selected page inside it.
        int first = Math.max(0, Math.min(selected - shown / 2, count - shown));
        boolean vertical = getHeight() > getWidth();
        float length = vertical ? getHeight() : getWidth();
        float across = vertical ? getWidth() : getHeight();
        float step = length / shown;
        float radius = Math.min(step, across) / 4f;
        for (int i = 0; i < shown; i++) {
            int page = first + i;
            paint.setColor(page == selected ? Color.WHITE : 0x80FFFFFF);
            float along = step * i + step / 2f;
            float r = page == selected ? radius : radius * 0.75f;
            if (vertical) {
                canvas.drawCircle(across / 2f, along, r, paint);
            } else {
                canvas.drawCircle(along, across / 2f, r, paint);
            }
        }
    }
}
