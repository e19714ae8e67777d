/*
 * Routes log messages from static calls to registered CdlogListener objects, filtering each by the
 * listener's minimum level, and also sends errors to the Android Log. Each public logging method
 * checks the shared disabled flag and drops null messages before dispatch forwards them to
 * notifyListeners, which iterates the shared listener list under the class lock. The class also
 * resolves string resources through the static context, which callers must set first; without it
 * the resource helpers return null.
 */
package com.ad.sdk.utils;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

public class Cdlog {

    // -------------------------------------------------------------------------------------------
    // Static Members
    // -------------------------------------------------------------------------------------------
    public static Context context;
    /**
     * Shared by all callers and read only inside synchronized notifyListeners, so iteration
     * happens under the class lock.
     */
    private static final ArrayList<CdlogListener> listeners = new ArrayList<>();
    /**
     * When true, every logging method and formatString do nothing; getString ignores this flag.
     */
    private static boolean disabled = false;
    private static Map<String, String> extras;
    private static String prefix = "";
    private static String tag = "";

    // -------------------------------------------------------------------------------------------
    // Private Methods
    // -------------------------------------------------------------------------------------------
    private static synchronized void dispatch(final CdlogListener.LOG_LEVEL level, final String tag, final String message) {
        // Passes a null throwable, so notifyListeners always routes these calls to onLog rather
        // than onLogThrowable.
        notifyListeners(level, tag, message, null);
    }

    // -------------------------------------------------------------------------------------------

    private static synchronized void notifyListeners(final CdlogListener.LOG_LEVEL level, final String tag, final String message, final Throwable t) {
        for (final CdlogListener listener : listeners) {
            if (level.ordinal() < listener.getLevel().ordinal()) {
                continue;
            }
            if (t != null) {
                listener.onLogThrowable(level, tag, message, t);
            } else {
                listener.onLog(level, tag, message);
            }
        }
    }

    // -------------------------------------------------------------------------------------------
    // Public Methods
    // -------------------------------------------------------------------------------------------

    public static void debug(String tag, String message) {
        if (!disabled && message != null) {
            dispatch(CdlogListener.LOG_LEVEL.D, tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (!disabled && message != null) {
            dispatch(CdlogListener.LOG_LEVEL.E, tag, message);
            // Errors also go to the platform log whatever listeners exist, and this call runs
            // outside the class lock because error itself is not synchronized.
            Log.e(tag, message);
        }
    }

    public static String getString(final int resource) {
        // Returns null instead of throwing when no context is set, so callers must handle null.
        if (context == null) {
            return null;
        }

        final String str = context.getString(resource);

        return str;
    }

    public static String formatString(final int resource, final long value) {
        if (disabled) {
            return null;
        }
        if (context != null) {
            String str = context.getString(resource);
            // For example, resource text "%d items" with value 3 gives "3 items"; a specifier that
            // cannot take a long makes String.format throw.
            return String.format(str, value);
        }
        return null;
    }

    public static void info(String tag, String message) {
        if (!disabled && message != null) {
            dispatch(CdlogListener.LOG_LEVEL.I, tag, message);
        }
    }

    public static synchronized void setTag(String tag) {
        Cdlog.tag = tag;
    }

    /**
     * Keeps the caller's map reference as given, so later changes to that map are visible here.
     */
    public static synchronized void setExtras(Map extras) {
        Cdlog.extras = extras;
    }

    public static synchronized void setPrefix(String prefix) {
        Cdlog.prefix = prefix;
    }

    public static void verbose(String tag, String message) {
        if (!disabled && message != null) {
            dispatch(CdlogListener.LOG_LEVEL.V, tag, message);
        }
    }

    // -------------------------------------------------------------------------------------------
}
