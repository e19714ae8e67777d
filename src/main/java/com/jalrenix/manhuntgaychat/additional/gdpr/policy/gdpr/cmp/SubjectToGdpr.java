package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.cmp;

/**
 * The string values are exactly what CMPStorage writes under IABConsent_SubjectToGDPR.
 */
public enum SubjectToGdpr {
	CMPGDPRUnknown("-1"),
	CMPGDPRDisabled("0"),
	CMPGDPREnabled("1");

	private final String value;
	SubjectToGdpr(String value) {
		this.value = value;
	}

	/**
	 * Retrieve IAB CMP SDK delivered value for GDPR subject
	 */
	public String getValue() {
		return value;
	}
}
