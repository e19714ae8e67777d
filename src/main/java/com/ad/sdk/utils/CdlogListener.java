/*
 * Defines the callback contract Cdlog uses. Each listener reports a minimum level through
 * getLevel, and Cdlog calls onLog for plain messages or onLogThrowable when a throwable comes with
 * the message.
 */
package com.ad.sdk.utils;

public abstract class CdlogListener {

    // -------------------------------------------------------------------------------------------
    // Abstract Methods
    // -------------------------------------------------------------------------------------------
    public abstract LOG_LEVEL getLevel();

    /**
     * Called only for messages at or above getLevel's threshold.
     */
    public abstract void onLog(LOG_LEVEL level, String tag, String message);

    public abstract void onLogThrowable(LOG_LEVEL level, String tag, String message, Throwable t);

    // -------------------------------------------------------------------------------------------
    // Types
    // -------------------------------------------------------------------------------------------
    public enum LOG_LEVEL {

        // ---------------------------------------------------------------------------------------
        // Public Members
        // ---------------------------------------------------------------------------------------
        V,   // Verbose
        /**
         * Ordinals run from V=0 to E=4 and Cdlog compares them, so reordering or inserting
         * constants changes which listeners get which messages.
         */
        D,   // Debug
        I,   // Info
        W,   // Warn
        E,   // Error
    }

    // -------------------------------------------------------------------------------------------
}
