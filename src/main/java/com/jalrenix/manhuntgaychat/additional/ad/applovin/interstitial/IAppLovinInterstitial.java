package com.jalrenix.manhuntgaychat.additional.ad.applovin.interstitial;

import com.jalrenix.manhuntgaychat.additional.ad.helpers.IOnAdCallback;

/**
 * An interstitial that shows its loaded ad, or tells the callback that none is ready.
 */
public interface IAppLovinInterstitial {

    void show(IOnAdCallback callback);
}
