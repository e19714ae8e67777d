/*
 * Registers the ad network's provider entry with key, name and policy link; it reports no GDPR
 * subjection and its consent hook is empty.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public class InMobiProvider extends BaseGDPRProvider {
	public static String providerKey = "inmobi";

	public InMobiProvider() {
		setName("InMobi Ad Network");
		setPrivacyPolicyUrl(Uri.parse("https://www.inmobi.com/privacy-policy"));
	}

	public static void initialize(Application application) {
		JSONObject consentObject = new JSONObject();
		// JSONObject.put declares the checked JSONException, so the try is needed; a failure is
		// only printed and initialize returns normally.
		try {
			consentObject.put("AS_KEY_MOPUB_CONSENT", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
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
