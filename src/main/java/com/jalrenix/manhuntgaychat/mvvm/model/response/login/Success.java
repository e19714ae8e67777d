/*
 * Gson model of the login success payload: session id, account preferences and nested objects for
 * profile details, entitlements and settings, all filled from JSON by SerializedName keys. Callers
 * reach the profile through getProfileDetails then ProfileDetails.getSuccess, a two-step path
 * because the profile sits in its own success object.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.Settings;

public class Success {

    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * An int, not a boolean, so the JSON must hold a number here; true or false in the payload
     * makes the parse fail.
     */
    @SerializedName("emailVerified")
    @Expose
    private int emailVerified;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("unitType")
    @Expose
    private String unitType;
    @SerializedName("trackable")
    @Expose
    private String trackable;
    /**
     * The getter is spelled getSessionId while the key stays sessionID; only the SerializedName
     * value has to match the JSON.
     */
    @SerializedName("sessionID")
    @Expose
    private String sessionID;
    @SerializedName("appSafeImageUrl")
    @Expose
    private String appSafeImageUrl;
    @SerializedName("unlimited")
    @Expose
    private long unlimited;
    @SerializedName("profileDetails")
    @Expose
    private ProfileDetails profileDetails;
    @SerializedName("entitlements")
    @Expose
    private Entitlements entitlements;
    @SerializedName("settings")
    @Expose
    private Settings settings;

    public int getEmailVerified() {
        return emailVerified;
    }

    public Entitlements getEntitlements() {
        return entitlements;
    }

    public ProfileDetails getProfileDetails() {
        return profileDetails;
    }

    public String getSessionId() {
        return sessionID;
    }

    public Settings getSettings() {
        return settings;
    }

    public String getTrackable() {
        return trackable;
    }

    public String getUnitType() {
        return unitType;
    }

    public long getUnlimited() {
        return unlimited;
    }

}
