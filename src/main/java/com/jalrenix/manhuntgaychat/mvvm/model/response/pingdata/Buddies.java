/*
 * Holds the buddy count from a ping reply, read from the JSON key "success" inside the "buddies"
 * object.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.pingdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Buddies {
    @Expose
    @SerializedName("success")
    private long count;

    public long getCount() {
        return count;
    }
}
