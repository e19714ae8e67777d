/*
 * Gson model of the GDPR status: whether consent is required, the overall state, an IAB consent
 * string and per-SDK entries, with a lookup by SDK key.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.network;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GDPRStatusResponse {

    @SerializedName("gdprConsentRequired")
    @Expose
    private int consentRequired;

    @SerializedName("gdprConsentState")
    @Expose
    private int consentState;

    @SerializedName("iabConsentString")
    @Expose
    private String iabConsentString;

    @SerializedName("sdks")
    @Expose
    @Nullable
    private List<GDPRSdkResponse> sdks = null;

    /**
     * Fills in the defaults AdsPolicyManager uses when no response arrived: consent required and
     * an empty SDK list, so findSdk then finds nothing.
     */
    public void reset() {
        this.consentRequired = 1;
        this.consentState = 0;
        this.iabConsentString = "010101";
        this.sdks = new ArrayList<>();
    }

    @Nullable
    public GDPRSdkResponse findSdk(String key) {
        if (sdks == null) return null;
        for (int i = 0; i<sdks.size(); i++) {
            if (sdks.get(i).getKey().equalsIgnoreCase(key)) return sdks.get(i);
        }
        return null;
    }

    public int getConsentRequired() {
        return consentRequired;
    }

    public int getConsentState() {
        return consentState;
    }

    public String getIabConsentString() {
        return iabConsentString;
    }

    @Nullable
    public List<GDPRSdkResponse> getSdks() {
        return sdks;
    }
}
