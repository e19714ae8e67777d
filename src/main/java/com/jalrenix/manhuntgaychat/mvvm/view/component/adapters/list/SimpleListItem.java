/*
 * Plain mutable holder implementing IListItem, filled field by field through setters. Getters
 * return the stored values directly, so unset strings are null and an unset time is 0.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list;

/**
 * This type of list item represents items that has a avatar, a title, a subtitle and a time
 */
public class SimpleListItem implements IListItem {

    /**
     * No setter checks its argument, so null or empty strings are stored as given.
     */
    private String title;
    private String subtitle;
    private boolean highlighted;
    private String avatar;
    private long time;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public boolean isHighlighted() {
        return highlighted;
    }

    @Override
    public String getAvatar() { return avatar; }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public long getTime() { return time; }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
