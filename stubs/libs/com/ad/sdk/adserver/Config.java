/*
 * Stand-in for com.ad.sdk.adserver.Config of the ad server SDK, which no registry serves. The app
 * sets the server URL through reflection; the stand-in fetches nothing from it.
 */
package com.ad.sdk.adserver;

final class Config {
    static String ADSERVER_URL = "";

    private Config() {
    }
}
