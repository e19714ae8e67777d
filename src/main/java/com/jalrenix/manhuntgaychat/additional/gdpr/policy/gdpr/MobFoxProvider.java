/*
 * Provider entry holding only a key, display name and policy link; unlike the other shown
 * providers it has no initialize, its consent hook is empty and it reports no GDPR subjection.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr;

import android.content.Context;
import android.net.Uri;

public class MobFoxProvider extends BaseGDPRProvider {
	public static String providerKey = "mobfox";

	public MobFoxProvider() {
		setName("Mobfox (related to Mopub)");
		setPrivacyPolicyUrl(Uri.parse("https://www.mobfox.com/privacy-policy/"));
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
		return false;
	}
}
