/*
 * Stand-in for com.ad.sdk.adserver.AdResponse of the ad server SDK, which no registry serves: the
 * outcome of an ad request, "success" when an ad came back.
 */
package com.ad.sdk.adserver;

public class AdResponse {
    private final String status;

    AdResponse(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
