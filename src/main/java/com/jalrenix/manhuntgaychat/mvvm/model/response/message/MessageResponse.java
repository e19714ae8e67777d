/*
 * Gson model of one chat message between the user and a partner, with sender, type, timestamp and
 * read flags. getMessage passes the stored text through StringUtil.prepareText on every call
 * instead of caching the result.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class MessageResponse {

    @SerializedName("messageType")
    @Expose
    private int messageType;

    @SerializedName("uid")
    @Expose
    private String uid;

    @SerializedName("partnerUid")
    @Expose
    private String partnerUid;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("timestamp")
    @Expose
    private long timestamp;

    /**
     * Primitive booleans, so messageMine and messageUnread read as false when their keys are
     * absent.
     */
    @SerializedName("messageMine")
    @Expose
    private boolean messageMine;

    @SerializedName("platformID")
    @Expose
    private int platformID;

    @SerializedName("messageUnread")
    @Expose
    private boolean messageUnread;

    /**
     * Returns the text after StringUtil.prepareText, not the raw server string.
     */
    public String getMessage() {
        // Runs on each call, so repeated reads repeat the work; the stored message field itself is
        // never changed.
        return StringUtil.prepareText(message);
    }

    public int getMessageType() {
        return messageType;
    }

    public String getPartnerUid() {
        return partnerUid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean getMessageMine() {
        return messageMine;
    }

}
