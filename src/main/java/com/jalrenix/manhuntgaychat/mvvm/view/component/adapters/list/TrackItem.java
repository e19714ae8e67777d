package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list;

/**
 * This type of list item represents tracked items
 */
public class TrackItem extends SimpleListItem {

    /**
     * Defaults to false until setTracked is called.
     */
    private boolean tracked;

    public boolean isTracked() {
        return tracked;
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }
}
