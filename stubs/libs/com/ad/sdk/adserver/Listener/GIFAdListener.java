/*
 * Stand-in for com.ad.sdk.adserver.Listener.GIFAdListener of the ad server SDK, which no registry
 * serves: the callbacks of an interstitial ad.
 */
package com.ad.sdk.adserver.Listener;

public interface GIFAdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailed();

    void onAdClicked();

    void onAdDismissed();
}
