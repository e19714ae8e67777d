package com.jalrenix.manhuntgaychat.additional.ad.helpers;

/**
 * Display strategy for the full size interstitial helper
 */
public enum STRATEGY {
    /**
     * Show the ads normally
     */
    AD,
    /**
     * Show the upgrade dialog
     */
    UPGRADE_DIALOG,
    /**
     * Ad is not required
     */
    NOT_REQUIRED,
}
