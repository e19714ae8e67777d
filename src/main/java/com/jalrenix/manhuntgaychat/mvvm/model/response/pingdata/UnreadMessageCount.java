/*
 * Holds the unread message count from a ping reply, read from the JSON key "success" inside the
 * "unreadMessageCount" object.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.pingdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class UnreadMessageCount {
    @Expose
    @SerializedName("success")
    private long count;

    public long getCount() {
        return count;
    }
}
