/*
 * Provides an IOnAdCallback whose four methods all do nothing, so callers can subclass it and
 * override only the events they need.
 */
package com.jalrenix.manhuntgaychat.additional.ad.helpers;

import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;

public class OnAdCallbackIMPL implements IOnAdCallback {
    @Override public void onAdUnavailable() {}
    @Override public void onAdSkipped() {}
    @Override public void onUpgradeRequired(VipRequiredHelper.TYPE_RESTRICTION typeRestriction) {}
    @Override public void onAdClosed() {}
}
