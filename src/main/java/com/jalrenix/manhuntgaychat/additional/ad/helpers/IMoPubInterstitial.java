package com.jalrenix.manhuntgaychat.additional.ad.helpers;

/**
 * An interstitial that shows its loaded ad, or tells the callback that none is ready.
 */
public interface IMoPubInterstitial {

    void showAd(IOnAdCallback callback);
}
