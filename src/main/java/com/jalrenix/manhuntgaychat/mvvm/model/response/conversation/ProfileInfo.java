/*
 * Gson model of the partner profile in a conversation result. It covers identity, presence flags,
 * language, last login, location, distance, texts, picture URLs, buddy data and lock state. Its
 * getters expose the uid, username, picture URL, buddy data and the two unlock flags.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.conversation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileInfo {

    /**
     * The uid is kept as a String here, while Conversation reads its uid fields as long.
     */
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("isOnline")
    @Expose
    private boolean online;
    @SerializedName("isMobile")
    @Expose
    private boolean mobile;
    @SerializedName("lang")
    @Expose
    private String language;
    @SerializedName("winkable")
    @Expose
    private String winkable;
    @SerializedName("lastLogin")
    @Expose
    private long lastLogin;
    /**
     * A nested object; it stays null when the JSON has no "profileLatLon" key.
     */
    @SerializedName("profileLatLon")
    @Expose
    private ProfileLatLon profileLatLon;
    /**
     * A double here, while Guy keeps its "distance" as a String.
     */
    @SerializedName("distance")
    @Expose
    private double distance;
    @SerializedName("bodyText")
    @Expose
    private String bodyText;
    @SerializedName("primaryPicUrl")
    @Expose
    private String primaryPicUrl;
    @SerializedName("isBuddy")
    @Expose
    private boolean buddy;
    /**
     * Declared as Object, so Gson builds generic maps, lists, strings, numbers or booleans for it,
     * and callers must inspect the runtime type.
     */
    @SerializedName("buddyInfo")
    @Expose
    private Object buddyInfo;
    @SerializedName("isMe")
    @Expose
    private boolean me;
    /**
     * "isUnlocked" and "isUnlockedFor" are separate keys with separate flags, and each is false
     * when absent.
     */
    @SerializedName("isUnlocked")
    @Expose
    private boolean unlocked;
    @SerializedName("isUnlockedFor")
    @Expose
    private boolean unlockedFor;
    @SerializedName("appSafeImageUrl")
    @Expose
    private String appSafeImageUrl;

    public Object getBuddyInfo() {
        return buddyInfo;
    }

    public String getPrimaryPicUrl() {
        return primaryPicUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public boolean isUnlockedFor() {
        return unlockedFor;
    }

    public boolean isUnlocked() {
        return unlocked;
    }
}
