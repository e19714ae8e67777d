/*
 * Reports each vertical scroll change to one optional listener; GridManager registers itself here
 * to track the scroll offset for drag autoscrolling.
 */
package com.jalrenix.manhuntgaychat.photomanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.jalrenix.manhuntgaychat.photomanager.interfaces.IOnScrollViewListener;

/**
 * ScrollView that reports its vertical scroll position to a listener.
 */
public class GridManagerScrollView extends ScrollView {

    private IOnScrollViewListener scrollViewListener;

    public GridManagerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GridManagerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // Passes getScrollY() after ScrollView has handled the change; without a listener only
            // ScrollView's own behaviour applies.
            scrollViewListener.onScrollChanged(getScrollY());
        }
    }

    /**
     * A later call replaces the earlier listener, and null stops the reports.
     */
    public void setOnScrollViewListener(IOnScrollViewListener listener) {
        this.scrollViewListener = listener;
    }
}
