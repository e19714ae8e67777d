/*
 * Package-private holder of four fields; toString prints each as name=value on its own line,
 * showing null for unset strings.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.cmp;

class RangeEntry {
	private char singleOrRange;

	private String singleVendorId;

	private String startVendorId;
	private String endVendorId;

	@Override
	public String toString() {
		return "\nsingleOrRange=" + singleOrRange +
				"\nsingleVendorId=" + singleVendorId +
				"\nstartVendorId=" + startVendorId +
				"\nendVendorId=" + endVendorId;
	}
}
