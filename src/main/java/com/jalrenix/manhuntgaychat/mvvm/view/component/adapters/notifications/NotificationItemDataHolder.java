/*
 * Wraps one NotificationItem for the notifications list and reports view type 0 for every item, so
 * the list uses a single row layout.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.notifications;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.response.notifications.NotificationItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder;

public class NotificationItemDataHolder extends AbstractDataHolder<NotificationItem> {

    public NotificationItemDataHolder(@NonNull NotificationItem notificationItem) {
        super(notificationItem);
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
