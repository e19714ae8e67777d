/*
 * Package-private holder of a default consent char, an entry count and a RangeEntry list; nothing
 * here keeps the count equal to the list size.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.cmp;

import java.util.List;

class RangeSection {
	private char defaultConsent;
	private int numEntries;
	private List<RangeEntry> entries;

	@Override
	public String toString() {
		return "\ndefaultConsent=" + defaultConsent +
				"\nnumEntries=" + numEntries +
				"\nentries=" + entries;
	}
}
