package com.jalrenix.manhuntgaychat.mvvm.model.response.common;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DeviceIdHelper;

import java.util.List;

/**
 * Push settings for one device. An entry counts as this device's only when platformId is "4",
 * deviceId matches this device and deviceToken matches the messaging token fetched by this
 * instance, or else the latest token fetched by any instance.
 */
public class MobilePushPreference {
    public final static int LEVEL_COUNT = 5;
    final Task<String> tokenTask;
    @Expose
    @SerializedName("platformID")
    private String platformId;

    @Expose
    @SerializedName("deviceID")
    private String deviceId;

    @Expose
    @SerializedName("deviceToken")
    private String deviceToken;

    @Expose
    @SerializedName("pushNotifDetailLevel")
    private String pushNotifDetailLevel;

    @Expose
    @SerializedName("textPushNotification")
    private String textPushNotification;

    @Expose
    @SerializedName("unlockPushNotification")
    private String unlockPushNotification;

    @Expose
    @SerializedName("winkPushNotification")
    private String winkPushNotification;

    @Expose
    @SerializedName("photoPushNotification")
    private String photoPushNotification;

    @Expose
    @SerializedName("locationPushNotification")
    private String locationPushNotification;
    /**
     * Starts empty and is filled only after this instance's token task succeeds. Until then
     * isActive uses lastToken.
     */
    private String token = "";
    private static volatile String lastToken = "";

    /**
     * Returns the preference code of the entry that belongs to this device, or "11111" if none does.
     */
    public static String findActiveSettings(List<MobilePushPreference> settings) {
        if (settings == null || settings.isEmpty())
            return "11111";
        // Only the first matching entry counts. An entry whose own token has not arrived uses the
        // latest token fetched by any instance; with none yet, the default is returned.
        for (MobilePushPreference setting : settings)
            if (setting.isActive())
                return setting.getPreferenceCode();
        return "11111";
    }

    /**
     * Returns the detail level of the entry that belongs to this device, or "0" if none does.
     */
    public static String findDetailLevel(List<MobilePushPreference> settings) {
        if (settings == null || settings.isEmpty())
            return "0";
        // Same matching rule as findActiveSettings, so with no token fetched yet by any instance
        // it yields "0".
        for (MobilePushPreference setting : settings)
            if (setting.isActive())
                return setting.getPushNotifDetailLevel();
        return "0";
    }

    private void onTokenComplete(Task<String> task) {
        if (!task.isSuccessful())
            return;
        // A failed task leaves token empty, so this entry relies on lastToken.
        token = task.getResult();
        if (!TextUtils.isEmpty(token))
            lastToken = token;
    }

    public MobilePushPreference() {
        // Every instance starts its own token request, including ones Gson creates through this
        // no-arg constructor. The listener runs later, on the main thread.
        tokenTask = FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(this::onTokenComplete);
    }

    /**
     * Joins the five flags in a fixed order. With text "1", photo "0", unlock "1", wink "1" and
     * location "0", the code is "10110". A null flag adds the text "null".
     */
    public String getPreferenceCode() {
        // TEXT-PHOTO-UNLOCK-WINK-LOCATION
        return getTextPushNotification() + getPhotoPushNotification() +
                getUnlockPushNotification() + getWinkPushNotification() +
                getLocationPushNotification();
    }

    public boolean isActive() {
        String current = TextUtils.isEmpty(token) ? lastToken : token;
        if (TextUtils.isEmpty(current))
            return false;
        // "4" must match the platformId written by the six-argument constructor.
        return "4".equals(getPlatformId()) &&
                DeviceIdHelper.getDeviceId().equals(getDeviceId()) &&
                current.equals(getDeviceToken());
    }

    /**
     * Builds this device's entry: platformId "4" and the current device id, with flags passed
     * after the detail level in text, photo, unlock, wink, location order.
     */
    public MobilePushPreference(String pushNotifDetailLevel, String textPushNotification,
                                String photoPushNotification, String unlockPushNotification,
                                String winkPushNotification, String locationPushNotification) {
        tokenTask = FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(this::onTokenComplete);
        this.platformId = "4";
        this.deviceId = DeviceIdHelper.getDeviceId();
        this.pushNotifDetailLevel = pushNotifDetailLevel;
        this.textPushNotification = textPushNotification;
        this.photoPushNotification = photoPushNotification;
        this.unlockPushNotification = unlockPushNotification;
        this.winkPushNotification = winkPushNotification;
        this.locationPushNotification = locationPushNotification;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String toJson2() {
        return new Gson().toJson(this);
    }

    public String getLocationPushNotification() {
        return locationPushNotification;
    }

    public String getPhotoPushNotification() {
        return photoPushNotification;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getPushNotifDetailLevel() {
        return pushNotifDetailLevel;
    }

    public String getTextPushNotification() {
        return textPushNotification;
    }

    public String getUnlockPushNotification() {
        return unlockPushNotification;
    }

    public String getWinkPushNotification() {
        return winkPushNotification;
    }

    @Override
    public String toString() {
        return "MobilePushPreference{" +
                "platformID='" + platformId + '\'' +
                ", deviceID='" + deviceId + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", pushNotifDetailLevel='" + pushNotifDetailLevel + '\'' +
                ", textPushNotification='" + textPushNotification + '\'' +
                ", unlockPushNotification='" + unlockPushNotification + '\'' +
                ", winkPushNotification='" + winkPushNotification + '\'' +
                ", photoPushNotification='" + photoPushNotification + '\'' +
                ", locationPushNotification='" + locationPushNotification + '\'' +
                '}';
    }
}
