package com.jalrenix.manhuntgaychat.additional.gdpr.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "sdks" list of a GDPR status response: a provider key with its consent state
 * (0 opt-out, 1 declined, 2 accepted, 3 legitimate interest) and its privacy policy page.
 */
public class GDPRSdkResponse {

    @SerializedName("key")
    @Expose
    private String key;

    /**
     * Absent from the JSON, it stays 0, which is the opt-out state.
     */
    @SerializedName("consentState")
    @Expose
    private int consentState;

    @SerializedName("privacyPolicyUrl")
    @Expose
    private String privacyPolicyUrl;

    public String getKey() {
        return key;
    }

    public int getConsentState() {
        return consentState;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }
}
