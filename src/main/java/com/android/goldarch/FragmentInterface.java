/*
 * Single callback through which a component answers a back press with a boolean.
 */
package com.android.goldarch;

public interface FragmentInterface {
	boolean onBackPressed();
}
