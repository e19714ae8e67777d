package com.jalrenix.manhuntgaychat.videochat.mvvm.model;

/**
 * What registers this device for call pushes: the user's video chat client id, the device's push
 * token, and the OS name.
 */
public class VCRegistrationModel {
    /**
     * Always sent as the os value; this model is only built on Android.
     */
    private static final String OS_ANDROID = "android";

    private final String clientId;
    private final String token;
    private final String os;

    /**
     * clientId and token are stored as given, null included.
     */
    public VCRegistrationModel(String clientId, String token) {
        this.clientId = clientId;
        this.token = token;
        this.os = OS_ANDROID;
    }

    public String getClientId() {
        return clientId;
    }

    public String getToken() {
        return token;
    }

    public String getOs() {
        return os;
    }
}
