/*
 * Empty marker interface; implementing it adds no methods to a class.
 */
package com.android.goldarch;

public interface FragmentSave {
}
