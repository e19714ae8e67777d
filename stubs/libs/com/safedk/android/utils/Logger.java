/*
 * Stand-in for com.safedk.android.utils.Logger of the SafeDK runtime, which an ad build plugin
 * normally injects and no registry serves. Writes to the Android log: d(message) under the SafeDK
 * tag, d(tag, parts...) under the given tag.
 */
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "SafeDK";

    private Logger() {
    }

    public static void d(String... parts) {
        if (parts == null || parts.length == 0) return;
        if (parts.length == 1) {
            Log.d(TAG, String.valueOf(parts[0]));
            return;
        }
        StringBuilder message = new StringBuilder();
        for (int i = 1; i < parts.length; i++) {
            message.append(parts[i]);
        }
        Log.d(parts[0], message.toString());
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
