/*
 * Request body for sending a chat message: text, an integer message type, a wink flag and optional
 * link-preview data, all filled through setters and written under the annotated JSON keys.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.request.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageSendRequest {
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * A primitive int, so a type that was never set is sent as 0.
     */
    @Expose
    @SerializedName("messageType")
    private int messageType;

    @Expose
    @SerializedName("sendWink")
    private boolean sendWink;

    @Expose
    @SerializedName("urlPreviewData")
    private UrlPreviewDataRequest urlPreviewData;

    public boolean isSendWink() {
        return sendWink;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setSendWink(boolean sendWink) {
        this.sendWink = sendWink;
    }

    public void setUrlPreviewData(UrlPreviewDataRequest urlPreviewData) {
        this.urlPreviewData = urlPreviewData;
    }
}
