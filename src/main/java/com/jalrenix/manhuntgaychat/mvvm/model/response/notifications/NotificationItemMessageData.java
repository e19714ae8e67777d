/*
 * Gson model of a notification's content source, size and click target, read by NotificationItem
 * for whichever of iframe or image it selects.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Notification item message content: source, size and click URL
 */
public class NotificationItemMessageData {

    @SerializedName("src")
    @Expose
    private String src;

    /**
     * Width and height stay raw strings such as "250px"; NotificationItem strips "px" and parses
     * them, so they must be whole numbers once "px" is removed.
     */
    @SerializedName("width")
    @Expose
    private String width;

    @SerializedName("height")
    @Expose
    private String height;

    @SerializedName("clickUrl")
    @Expose
    private String clickUrl;

    public String getClickUrl() {
        return clickUrl;
    }

    public String getHeight() {
        return height;
    }

    public String getSrc() {
        return src;
    }

    public String getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return "NotificationItemMessageData{" +
                "mSrc='" + src + '\'' +
                ", mWidth='" + width + '\'' +
                ", mHeight='" + height + '\'' +
                ", mClickUrl='" + clickUrl + '\'' +
                '}';
    }
}
