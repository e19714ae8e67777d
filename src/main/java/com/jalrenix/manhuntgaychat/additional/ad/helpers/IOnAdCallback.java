package com.jalrenix.manhuntgaychat.additional.ad.helpers;

import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;

/**
 * For a single show request, one method is expected to be called; AdsManager never calls any of
 * them when the callback is null.
 */
public interface IOnAdCallback {
    /**
     * Called when ad is not loaded yet
     */
    void onAdUnavailable();
    /**
     * Called if ad should be skipped. E.g. because of VIP
     */
    void onAdSkipped();
    /**
     * Called when ad has been loaded and closed immediately
     */
    void onAdClosed();
    /**
     * Called if upgrade is required to see this ad
     */
    void onUpgradeRequired(VipRequiredHelper.TYPE_RESTRICTION typeRestriction);
}
