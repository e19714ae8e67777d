/*
 * Two consent outcomes, each tagged with an int: ACCEPTED 1, DECLINED 0.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr;

public enum GDPRStatus {
	ACCEPTED(1), DECLINED(0);

	private int value;

	GDPRStatus(int value) {
		this.value = value;
	}
}
