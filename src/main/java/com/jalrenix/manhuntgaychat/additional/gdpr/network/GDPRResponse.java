/*
 * Gson model of a GDPR reply whose "success" object holds the status read into GDPRStatusResponse.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GDPRResponse {

    @SerializedName("success")
    @Expose
    private GDPRStatusResponse status;

    public GDPRStatusResponse getStatus() {
        return status;
    }

}
