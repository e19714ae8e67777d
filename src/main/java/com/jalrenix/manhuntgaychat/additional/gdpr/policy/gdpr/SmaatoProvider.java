/*
 * Provider entry with key, name and policy link that reports itself subject to GDPR; its setup
 * writes the shared IAB subject-to-GDPR preference and its consent hook is empty.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.cmp.CMPStorage;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.cmp.SubjectToGdpr;

public class SmaatoProvider extends BaseGDPRProvider {
	public static String providerKey = "smaato";

	public SmaatoProvider() {
		setName("Smaato Publisher Platform");
		setPrivacyPolicyUrl(Uri.parse("https://www.smaato.com/privacy"));
	}

	public static void initialize(Application application) {
		// Stores "0" under IABConsent_SubjectToGDPR in the default shared preferences, overwriting
		// any earlier value, where ad SDKs reading the IAB keys can find it.
		CMPStorage.saveSubjectToGdpr(application, SubjectToGdpr.CMPGDPRDisabled);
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
