package com.jalrenix.manhuntgaychat.additional.ad.helpers;

/**
 * Declares no members.
 */
public interface IMoPubInterstitial {
}
