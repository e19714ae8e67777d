/*
 * Connects Flurry Analytics to the consent flow: initialize starts the agent on the application
 * with logging on, and applyConsent forwards each consent decision with the IAB consent string. It
 * still reports itself as not subject to GDPR.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryConsent;

import java.util.HashMap;
import java.util.Map;

public class FlurryProvider extends BaseGDPRProvider {
	public static String providerKey = "flurry";

	public FlurryProvider() {
		setName("Flurry Analytics");
		setPrivacyPolicyUrl(Uri.parse("https://developer.yahoo.com/flurry/legal-privacy/terms-service/"));
	}

	public static void initialize(Application application) {
		new FlurryAgent
				.Builder()
				.withLogEnabled(true)
				.build(application, "000");
	}

	@Override
	public void applyConsent(Context application, boolean consented, GDPRStatus gdprStatus, String gdprIABConsent) {
		// The IAB string goes in under the single key IAB even when it is null, since HashMap
		// accepts null values.
		Map<String, String> iabConsentMap = new HashMap<>();
		iabConsentMap.put("IAB", gdprIABConsent);
		FlurryAgent.updateFlurryConsent(new FlurryConsent(consented, iabConsentMap));
	}

	@Override
	public String getProviderKey() {
		return providerKey;
	}

	@Override
	public boolean isSubjectToGdpr() {
		return false;
	}

}
