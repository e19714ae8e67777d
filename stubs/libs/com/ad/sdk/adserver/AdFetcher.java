/*
 * Stand-in for com.ad.sdk.adserver.AdFetcher of the ad server SDK, which no registry serves. An ad
 * server is not rebuilt: a request gets a response that holds no ad.
 */
package com.ad.sdk.adserver;

public class AdFetcher {
    static final String STATUS_NO_AD = "noad";

    private AdResponse adResponseObj;

    void fetch() {
        adResponseObj = new AdResponse(STATUS_NO_AD);
    }
}
