/*
 * The callbacks the provider list adapter uses to report a consent toggle or a row tap; GDPRDialog
 * implements both.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.dialog;

import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.BaseGDPRProvider;

public interface IAdapterGDPRClick {
    void onProviderToggled(BaseGDPRProvider provider, boolean enabled);

    void onProviderClicked(BaseGDPRProvider provider, int position);
}
