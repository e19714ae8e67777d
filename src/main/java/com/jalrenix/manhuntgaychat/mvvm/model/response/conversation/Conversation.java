/*
 * Gson model of one conversation row. It pairs the user's and the partner's ids, usernames and
 * primary picture ids with details of the last message, an unread count and read and favorite
 * flags. Each field is filled from the JSON key named in its @SerializedName. The getters hand out
 * the message state, and the message text passes through StringUtil.prepareText.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.conversation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class Conversation {

    @SerializedName("uid")
    @Expose
    private long uid;
    @SerializedName("uidPartner")
    @Expose
    private long partnerUid;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("primaryPic")
    @Expose
    private long primaryPicId;
    @SerializedName("usernamePartner")
    @Expose
    private String partnerUsername;
    @SerializedName("primaryPicPartner")
    @Expose
    private long partnerPrimaryPicId;
    /**
     * Gson matches keys case-sensitively, so "lastPlatformId" and "lastPlatformID" are two
     * separate keys. The first fills this long and the second fills the String below, and a
     * payload may carry either one or both.
     */
    @SerializedName("lastPlatformId")
    @Expose
    private long lastPlatformId;
    @SerializedName("lastPlatformID")
    @Expose
    private String lastPlatformIdText;
    @SerializedName("lastMessageMine")
    @Expose
    private boolean lastMessageMine;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("lastMessageType")
    @Expose
    private int lastMessageType;
    @SerializedName("messageNo")
    @Expose
    private long messageNo;
    @SerializedName("hasPhotos")
    @Expose
    private boolean hasPhotos;
    /**
     * Read from "numUnreadMsgs" as a long, so it is 0 when the key is absent.
     */
    @SerializedName("numUnreadMsgs")
    @Expose
    private long unreadCount;
    @SerializedName("isRead")
    @Expose
    private boolean isRead;
    @SerializedName("isFavorite")
    @Expose
    private boolean isFavorite;

    /**
     * Returned as the raw int from the JSON, with no mapping to named types.
     */
    public int getLastMessageType() {
        return lastMessageType;
    }

    public String getMessage() {
        // The text goes through StringUtil.prepareText on every call, so the raw server string is
        // never exposed by this getter.
        return StringUtil.prepareText(message);
    }

    public long getMessageNo() {
        return messageNo;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isLastMessageMine() {
        return lastMessageMine;
    }
}
