/*
 * Stand-in for com.ad.sdk.adserver.AdView of the ad server SDK, which no registry serves. An ad
 * server is not rebuilt: loading asks the fetcher, which answers with no ad, and the view shows
 * nothing.
 */
package com.ad.sdk.adserver;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final AdFetcher mAdFetcher = new AdFetcher();
    private String zoneId;

    public AdView(Activity activity) {
        super(activity);
    }

    public void setZoneid(String zoneId) {
        this.zoneId = zoneId;
    }

    /** Requests an ad for the given view's zone; the response is kept by the view's fetcher. */
    public void LoadAd(AdView adView) {
        adView.mAdFetcher.fetch();
    }
}
