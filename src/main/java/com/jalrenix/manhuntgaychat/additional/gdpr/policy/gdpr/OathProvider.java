/*
 * Provider entry with key, name and policy link whose setup and consent hooks are empty; it is one
 * of two shown providers that report themselves subject to GDPR.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

public class OathProvider extends BaseGDPRProvider {
	public static String providerKey = "oath";

	/**
	 * The name and link set here are what the base getters return.
	 */
	public OathProvider() {
		setName("One by aol - mobile app marketing");
		setPrivacyPolicyUrl(Uri.parse("https://learn.onemobile.aol.com/hc/en-us/articles/115000775148"));
	}

	public static void initialize(Application application) {
	}

	@Override
	public void applyConsent(Context application, boolean consented, GDPRStatus gdprStatus, String gdprIABConsent) {
	}

	@Override
	public String getProviderKey() {
		return providerKey;
	}

	@Override
	public boolean isSubjectToGdpr() {
		return true;
	}
}
