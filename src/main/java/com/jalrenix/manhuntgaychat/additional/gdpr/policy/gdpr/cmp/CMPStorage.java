package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.cmp;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Storage used by CMP to storage GDPR consents sharing it with ad server partners SDK
 */
public class CMPStorage {

	/**
	 * Store information if IAB CMP SDK is present
	 * @param context Application context
	 * @param isPresent True if cmp is present in ad partner app, False if no
	 */
	public static void saveCmpPresent(Context context, boolean isPresent) {
		// The IABConsent_* keys sit in the default shared preferences so that partner SDKs can
		// read them from there. apply() writes them asynchronously.
		PreferenceManager.getDefaultSharedPreferences(context)
				.edit()
				.putBoolean("IABConsent_CMPPresent", isPresent)
				.apply();
	}

	/**
	 * Store information about SDK support of 'Is subject to GDPR' feature.
	 * @param context Application context
	 * @param subjectToGdpr Subject to GDPR flag
	 */
	public static void saveSubjectToGdpr(Context context, SubjectToGdpr subjectToGdpr) {
		// The enum's string form is stored, one of "-1", "0" or "1", not its name.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("IABConsent_SubjectToGDPR", subjectToGdpr.getValue())
				.apply();
	}

	/**
	 * A later call overwrites the previous value, and a null string is passed straight to
	 * putString.
	 */
	public static void saveConsentString(Context context, String consentString) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("IABConsent_ConsentString", consentString)
				.apply();
	}

	public static void saveParsedVendorConsents(Context context, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("IABConsent_ParsedVendorConsents", value)
				.apply();
	}

	public static void saveParsedPurposeConsents(Context context, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("IABConsent_ParsedPurposeConsents", value)
				.apply();
	}

	/**
	 * Writes under any caller-supplied key in the same default preferences that hold the
	 * IABConsent_* entries.
	 */
	public static void saveBoolean(Context context, String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
	}

}
