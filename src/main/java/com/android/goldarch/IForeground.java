/*
 * Empty marker interface; AbstractActivity implements it alongside its foreground flag.
 */
package com.android.goldarch;

public interface IForeground {
}
