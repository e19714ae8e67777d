/*
 * Gson model for one entry of a blocked-users list: each annotated field takes the JSON value
 * under the key given in its SerializedName, and only the image URL, last-login timestamp and name
 * are read back through getters. Keys absent from the JSON leave String fields null and long
 * fields 0.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.lists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Blocklist {

    @SerializedName("isOnline")
    @Expose
    private long isOnline;
    @SerializedName("canChat")
    @Expose
    private long canChat;
    @SerializedName("chatEnabled")
    @Expose
    private long chatEnabled;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("mobile")
    @Expose
    private long mobile;
    @SerializedName("dateBlocked")
    @Expose
    private String dateBlocked;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("appSafeImageId")
    @Expose
    private String appSafeImageId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("appSafeImageUrl")
    @Expose
    private String appSafeImageUrl;
    @SerializedName("dateBlockedTS")
    @Expose
    private long dateBlockedTS;
    @SerializedName("lastLoginTime")
    @Expose
    private String lastLoginTime;
    @SerializedName("lastLoginTimeTS")
    @Expose
    private long lastLoginTimeTS;

    public String getAppSafeImageUrl() {
        return appSafeImageUrl;
    }

    public long getLastLoginTimeTS() {
        return lastLoginTimeTS;
    }

    public String getName() {
        return name;
    }
}
