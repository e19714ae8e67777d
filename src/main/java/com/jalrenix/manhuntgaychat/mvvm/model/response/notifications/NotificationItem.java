/*
 * Gson model of one notification, whose content is either an iframe or an image held in a
 * NotificationItemMessage. getSrc, getClickUrl and scaleByAspectRatio pick the iframe when one is
 * present and fall back to the image otherwise, so they rely on message being non-null and on the
 * chosen data object existing. viewed is the only field with a setter, letting the item be marked
 * read after parsing.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Notification item data model
 */
public class NotificationItem {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("messageId")
    @Expose
    private long messageId;

    @SerializedName("senderID")
    @Expose
    private String senderID;

    @SerializedName("usernameDisplay")
    @Expose
    private String usernameDisplay;

    @SerializedName("thumbUrl")
    @Expose
    private String thumbUrl;

    @SerializedName("messageType")
    @Expose
    private int messageType;

    @SerializedName("message")
    @Expose
    private NotificationItemMessage message;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("sponsored")
    @Expose
    private boolean sponsored;

    @SerializedName("viewed")
    @Expose
    private boolean viewed;

    /**
     * Parses the chosen data's size string as whole pixels after removing every "px", so "250px"
     * gives 250; null gives 0, while text such as "auto" or "50%" throws NumberFormatException.
     */
    private int getWidthPx() {
        final String widthStr = hasIframe() ? getMessage().getIframe().getHeight() :
                getMessage().getImage().getHeight();
        if (widthStr == null) {
            return 0;
        }
        return Integer.parseInt(widthStr.replace("px", ""));
    }

    /**
     * Same parsing as getWidthPx, applied to the other dimension string of the chosen data.
     */
    private int getHeightPx() {
        final String heightStr = hasIframe() ? getMessage().getIframe().getWidth() :
                getMessage().getImage().getWidth();
        if (heightStr == null) {
            return 0;
        }
        return Integer.parseInt(heightStr.replace("px", ""));
    }

    public String getClickUrl() {
        return hasIframe() ? getMessage().getIframe().getClickUrl() :
                getMessage().getImage().getClickUrl();
    }

    /**
     * Multiplies the given width by getWidthPx divided by getHeightPx in float arithmetic; with
     * 300 and 150, a width of 100 gives 200. Returns 0 when either parsed size is 0, including a
     * null size string, which also avoids dividing by zero.
     */
    public float scaleByAspectRatio(int width) {
        final float widthPx = getWidthPx();
        final float heightPx = getHeightPx();
        if (widthPx == 0 || heightPx == 0) return 0;
        return width * (widthPx / heightPx);
    }

    public String getSrc() {
        return hasIframe() ? getMessage().getIframe().getSrc() :
                getMessage().getImage().getSrc();
    }

    public NotificationItemMessage getMessage() {
        return message;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getSubject() {
        return subject;
    }

    public String getUsernameDisplay() {
        return usernameDisplay;
    }

    public boolean hasIframe() {
        return getMessage().hasIframe();
    }

    public boolean hasImage() {
        return getMessage().hasImage();
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    @Override
    public String toString() {
        return "NotificationItem{" +
                "mMessageId=" + messageId +
                ", mUsername='" + username + '\'' +
                ", mSenderID='" + senderID + '\'' +
                ", mUsernameDisplay='" + usernameDisplay + '\'' +
                ", mThumbUrl='" + thumbUrl + '\'' +
                ", mMessageType=" + messageType +
                ", mMessage=" + message +
                ", mSubject='" + subject + '\'' +
                ", mSponsored=" + sponsored +
                ", mViewed=" + viewed +
                '}';
    }
}
