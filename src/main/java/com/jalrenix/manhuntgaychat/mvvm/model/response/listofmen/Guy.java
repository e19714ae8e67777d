/*
 * Gson model of one profile in a list of men. It holds identity, online state, last login time,
 * platform, picture data, age and a set of descriptive strings. It also holds the headline and
 * body texts, an intos list, distance, and unlock, buddy and wink flags. The getters expose the
 * age, texts, login time, picture URL, uid, username and online state, and the two free-text
 * fields are passed through StringUtil.prepareText on each read.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.listofmen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Guy {

    /**
     * The uid is a String, matching ProfileInfo but not the long uids in Conversation.
     */
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("online")
    @Expose
    private boolean online;
    @SerializedName("lastLoginTime")
    @Expose
    private long lastLoginTime;
    @SerializedName("platform")
    @Expose
    private long platform;
    @SerializedName("profilePicUrl")
    @Expose
    private String profilePicUrl;
    @SerializedName("primaryImageId")
    @Expose
    private long primaryImageId;
    /**
     * Numeric profile facts such as picture count and age are longs and default to 0 when absent,
     * so 0 cannot be told apart from a missing value.
     */
    @SerializedName("numPics")
    @Expose
    private long numPics;
    @SerializedName("age")
    @Expose
    private long age;
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("build")
    @Expose
    private String build;
    @SerializedName("eyes")
    @Expose
    private String eyes;
    @SerializedName("hair")
    @Expose
    private String hair;
    @SerializedName("cock")
    @Expose
    private String cock;
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("ethnicity")
    @Expose
    private String ethnicity;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("hiv")
    @Expose
    private String hiv;
    @SerializedName("hideHiv")
    @Expose
    private boolean hideHiv;
    @SerializedName("place")
    @Expose
    private String place;
    @SerializedName("headline")
    @Expose
    private String headline;
    @SerializedName("bodyText")
    @Expose
    private String bodyText;
    /**
     * Declared as List<Object>, so Gson fills it with generic maps, lists, strings, numbers or
     * booleans. It starts empty, so an absent key gives an empty list.
     */
    @SerializedName("intos")
    @Expose
    private List<Object> intos = new ArrayList<>();
    @SerializedName("availability")
    @Expose
    private String availability;
    /**
     * Kept as the String the JSON gives, unlike the double distance in ProfileInfo, so it must be
     * parsed before any numeric use.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("appSafeImageUrl")
    @Expose
    private String appSafeImageUrl;
    @SerializedName("unlockedBy")
    @Expose
    private boolean unlockedBy;
    @SerializedName("unlocked")
    @Expose
    private boolean unlocked;
    @SerializedName("isBuddy")
    @Expose
    private boolean buddy;
    @SerializedName("isWinkable")
    @Expose
    private boolean winkable;

    public long getAge() {
        return age;
    }

    public String getBodyText() {
        // The body text and headline are run through StringUtil.prepareText on every read.
        return StringUtil.prepareText(bodyText);
    }

    public String getHeadline() {
        return StringUtil.prepareText(headline);
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public boolean isOnline() {
        return online;
    }
}
