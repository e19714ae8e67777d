/*
 * Creates notification row holders and hands each one the width given at construction, so every
 * row sizes its media area the same way.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.notifications;

import android.view.ViewGroup;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;

/**
 * Notifications page
 */
public class NotificationsAdapter extends AbstractAdapter<NotificationItemDataHolder, NotificationItemViewHolder, IOnInteraction<NotificationItemDataHolder>> {


    private int itemWidth;

    public NotificationsAdapter(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public NotificationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, since every notification reports type 0.
        return NotificationItemViewHolder.create(getInflater(parent.getContext()), itemWidth);
    }

}
