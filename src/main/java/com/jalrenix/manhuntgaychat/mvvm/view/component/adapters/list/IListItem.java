package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list;

/**
 * Display contract for generic list rows.
 */
public interface IListItem {
    /**
     *
     * @return A title of item to display it in the list
     */
    String getTitle();
    /**
     *
     * @return A subtitle of item to display it in the list
     */
    String getSubtitle();
    /**
     *
     * @return Determines if item should be highlighted
     */
    boolean isHighlighted();

    String getAvatar();

    /**
     * Time value shown for the item; its unit is set by whoever fills it in.
     */
    long getTime();
}
