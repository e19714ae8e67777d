/*
 * Stand-in for cz.intik.overflowindicator.SimpleSnapHelper of the overflow-pager-indicator library,
 * which no registry serves: snaps one page per fling and tells the indicator which page it is.
 */
package cz.intik.overflowindicator;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleSnapHelper extends PagerSnapHelper {
    private final OverflowPagerIndicator indicator;

    public SimpleSnapHelper(OverflowPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (position != RecyclerView.NO_POSITION) {
            indicator.onPageSelected(position);
        }
        return position;
    }
}
