package com.jalrenix.manhuntgaychat.mvvm.view.component.views;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled close to its last item. Pages are counted from
 * 0; a page is asked for once, until the item count grows or resetState is called.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /**
     * How many rows from the end the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD_ROWS = 5;

    private final GridLayoutManager layoutManager;
    private final int visibleThreshold;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * This starts true, so the first page counts as on its way and nothing is asked for until
     * items arrive.
     */
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // For example, 3 columns give a threshold of 15 items.
        this.visibleThreshold = VISIBLE_THRESHOLD_ROWS * layoutManager.getSpanCount();
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // A shrunken list, such as after a refresh, starts counting again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            // An emptied list waits for its first page again, while a list that only shrank may
            // ask for more at once.
            loading = totalItemCount == 0;
        }
        // The asked-for page has arrived once the list grows.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // For example, with 100 items and a threshold of 15, the next page is asked for once the
        // last visible position passes 85.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // The first extra page is passed as 1, since the initial page counts as 0.
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    /**
     * This puts the listener back in its starting state, waiting for the first page.
     */
    public void resetState() {
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = true;
    }
}
