/*
 * Top-level reply for the notifications list, mapping the JSON success array to NotificationItem
 * objects.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

import java.util.ArrayList;

/**
 * Notifications response
 */
public class NotificationsResponse extends BaseErrorResponse {

    /**
     * Has no initializer, so it is null rather than empty when the success key is absent, and
     * callers must check it before iterating.
     */
    @SerializedName("success")
    @Expose
    private ArrayList<NotificationItem> notificationItems;

    public ArrayList<NotificationItem> getNotificationItems() {
        return notificationItems;
    }

    @Override
    public String toString() {
        return "NotificationsResponse{" +
                "mNotificationItems=" + notificationItems +
                '}';
    }
}
