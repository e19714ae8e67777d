package com.jalrenix.manhuntgaychat.additional.ad.applovin.interstitial;

/**
 * Declares no members.
 */
public interface IAppLovinInterstitial {
}
