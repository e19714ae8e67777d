/*
 * Lazily created singleton holding shared configuration. The language comes from the default
 * locale when the instance is built, and the retry count and timeout are fixed at 4 and 15 * 1000.
 * The app id and secret start as null for callers to fill in. The first getInstance call logs a
 * verbose message through Cdlog.
 */
package com.ad.sdk.utils;

import java.util.Locale;

public class Settings {

    // -------------------------------------------------------------------------------------------
    // Static Members
    // -------------------------------------------------------------------------------------------
    private static Settings instance;

    // -------------------------------------------------------------------------------------------
    // Public Members
    // -------------------------------------------------------------------------------------------
    public final String language;
    public final int retryCount;
    public final int timeout;
    /**
     * Unlike the final fields, these are public and mutable, and they stay null until a caller
     * assigns them on the shared instance.
     */
    public String appId = null;
    public String appSecret = null;

    // -------------------------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------------------------
    private Settings() {
        // Read once when the singleton is built, so a later change to the default locale does not
        // update it.
        language = Locale.getDefault().getLanguage();
        retryCount = 4;
        timeout = 15 * 1000;
    }

    // -------------------------------------------------------------------------------------------

    public static Settings getInstance() {
        // Created only on the first call, so the verbose log also fires just that once.
        if (instance == null) {
            instance = new Settings();
            Cdlog.verbose("MSDK", "The Msdk MSDK is initializing.");
        }

        return instance;
    }

    // -------------------------------------------------------------------------------------------
}
