/*
 * Wraps a message id for a notification-viewed call. The long id is stored as a decimal string, so
 * 42 becomes "42", which Gson writes under "messageId".
 */
package com.jalrenix.manhuntgaychat.mvvm.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationViewedRequest {

    @Expose
    @SerializedName("messageId")
    private String messageId;

    public NotificationViewedRequest(long messageId) {
        this.messageId = String.valueOf(messageId);
    }

    @Override
    public String toString() {
        // Produces a readable form such as NotificationViewedRequest{messageId='42'}, for example
        // for logging.
        return "NotificationViewedRequest{" +
                "messageId='" + messageId + '\'' +
                '}';
    }
}
