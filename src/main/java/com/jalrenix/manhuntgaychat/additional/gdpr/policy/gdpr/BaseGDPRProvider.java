/*
 * Defines the shared shape of a consent provider: subclasses supply a key, a consent hook and a
 * GDPR flag, while this class stores the name, policy link and consent flag that subclass
 * constructors fill through setters.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr;

import android.content.Context;
import android.net.Uri;

public abstract class BaseGDPRProvider {
	public abstract String getProviderKey();

	private Uri privacyPolicyUrl;
	private String name;
	/**
	 * Starts false; only setConsentGiven changes it.
	 */
	private boolean consentGiven;

	public abstract void applyConsent(Context context, boolean consentGiven, GDPRStatus gdprStatus, String gdprIABConsent);

	public abstract boolean isSubjectToGdpr();

	public void setPrivacyPolicyUrl(Uri privacyPolicyUrl) {
		this.privacyPolicyUrl = privacyPolicyUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setConsentGiven(boolean consentGiven) {
		this.consentGiven = consentGiven;
	}

	public Uri getPrivacyPolicyUrl() {
		return privacyPolicyUrl;
	}

	public String getName() {
		return name;
	}

	public boolean isConsentGiven() {
		return consentGiven;
	}

}
