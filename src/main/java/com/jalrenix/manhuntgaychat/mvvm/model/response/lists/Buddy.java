/*
 * Gson model for one buddy-list entry, filled from JSON by the key in each SerializedName; callers
 * read back only the username, image URL and last-login timestamp.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.lists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Buddy {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("height")
    @Expose
    private long height;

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

    /**
     * Age arrives as a string while height is a long, so a height value in the JSON that is not a
     * number makes Gson fail the whole parse.
     */
    @SerializedName("age")
    @Expose
    private String age;

    @SerializedName("imgID")
    @Expose
    private String imgID;

    @SerializedName("lastLoginTime")
    @Expose
    private String lastLoginTime;

    /**
     * Numeric partner of the string lastLoginTime; getLastLoginTimeTS returns this one, which
     * stays 0 when the key is absent.
     */
    @SerializedName("lastLoginTimeTS")
    @Expose
    private long lastLoginTimeTS;

    @SerializedName("appSafeImageUrl")
    @Expose
    private String appSafeImageUrl;

    public String getAppSafeImageUrl() {
        return appSafeImageUrl;
    }

    public long getLastLoginTimeTS() {
        return lastLoginTimeTS;
    }

    public String getUsername() {
        return username;
    }
}
