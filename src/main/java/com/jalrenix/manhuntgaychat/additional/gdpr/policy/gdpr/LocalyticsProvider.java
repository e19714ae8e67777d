/*
 * Adds the Localytics SDK to the provider list: initialize runs its automatic integration on the
 * application, while consent decisions are ignored and GDPR subjection is reported as false.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.common.utils.Logger;
import com.localytics.androidx.Localytics;

public class LocalyticsProvider extends BaseGDPRProvider {
	public static String providerKey = "localytics";

	public LocalyticsProvider() {
		setName("Localytics - mobile app marketing");
		setPrivacyPolicyUrl(Uri.parse("https://www.localytics.com/privacy-policy"));
	}

	public static void initialize(Application application) {
		// Any exception from integration is logged instead of thrown, so the caller's setup
		// carries on.
		try {
			Localytics.autoIntegrate(application);
		} catch (Exception e) {
			Logger.logError(e);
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
