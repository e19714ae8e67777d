/*
 * Registers one consent provider with a fixed key, display name and privacy-policy link; its setup
 * and consent hooks do nothing and it reports itself as not subject to GDPR.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

public class AreaMetricsProvider extends BaseGDPRProvider {
	public static String providerKey = "areametrics";

	public AreaMetricsProvider() {
		setName("AreaMetrics");
		setPrivacyPolicyUrl(Uri.parse("https://areametrics.com/privacy-policy/"));
	}

	public static void initialize(Application application) {
	}

	@Override
	public String getProviderKey() {
		return providerKey;
	}

	/**
	 * Consent choices leave this provider unchanged.
	 */
	@Override
	public void applyConsent(Context application, boolean consented, GDPRStatus gdprStatus, String gdprIABConsent) {
	}

	@Override
	public boolean isSubjectToGdpr() {
		return false;
	}

}
