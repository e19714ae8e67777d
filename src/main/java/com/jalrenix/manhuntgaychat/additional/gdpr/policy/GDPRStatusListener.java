/*
 * Receives the full provider list and the GDPR flag from AdsPolicyManager's notifyListener and
 * resetProviderStates.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy;

import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.BaseGDPRProvider;

import java.util.List;

public interface GDPRStatusListener {
    void onStatusChanged(List<BaseGDPRProvider> providers, boolean isGdprEnabled);
}
