/*
 * Holds the two possible content forms of a notification message, iframe and image, each a
 * NotificationItemMessageData; the has methods report which keys arrived non-null so
 * NotificationItem can choose between them.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Notification item message data model
 */
public class NotificationItemMessage {

    @SerializedName("iframe")
    @Expose
    private NotificationItemMessageData iframe;

    @SerializedName("image")
    @Expose
    private NotificationItemMessageData image;

    public NotificationItemMessageData getIframe() {
        return iframe;
    }

    public NotificationItemMessageData getImage() {
        return image;
    }

    /**
     * NotificationItem checks this before the image, so when both are present the iframe wins.
     */
    public boolean hasIframe() {
        return iframe != null;
    }

    public boolean hasImage() {
        return image != null;
    }

    @Override
    public String toString() {
        return "NotificationItemMessage{" +
                "mIframe=" + iframe +
                ", mImage=" + image +
                '}';
    }
}
