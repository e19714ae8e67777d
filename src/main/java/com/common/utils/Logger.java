/*
 * Sends messages and throwables to android.util.Log at debug, info, warning and error level. Each
 * tagged overload turns its tag argument into a log tag through toTag, and the untagged overloads
 * use the fixed tag "Logger".
 */
package com.common.utils;

import android.util.Log;

/**
 * Writes to android.util.Log, one method name per level. The tag may be a String, a Class, or any
 * object, whose simple class name is then used.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void logDebug(Object tag, String message) {
        // String.valueOf turns a null message into the text "null" rather than passing null to
        // Log.
        Log.d(toTag(tag), String.valueOf(message));
    }

    public static void logDebug(Object tag, Throwable throwable) {
        Log.d(toTag(tag), String.valueOf(throwable), throwable);
    }

    public static void logInfo(Object tag, String message) {
        Log.i(toTag(tag), String.valueOf(message));
    }

    public static void logWarning(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logWarning(Object tag, Throwable throwable) {
        Log.w(toTag(tag), throwable);
    }

    public static void logWarning(Object tag, String message, Throwable throwable) {
        Log.w(toTag(tag), String.valueOf(message), throwable);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void logError(Object tag, String message) {
        Log.e(toTag(tag), String.valueOf(message));
    }

    public static void logError(Object tag, Throwable throwable) {
        Log.e(toTag(tag), String.valueOf(throwable), throwable);
    }

    public static void logError(Object tag, String message, Throwable throwable) {
        Log.e(toTag(tag), String.valueOf(message), throwable);
    }

    /**
     * Tags are checked in this order: a String is used as given, a Class by its simple name, null
     * as "Logger", and anything else by its runtime class.
     */
    private static String toTag(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        if (tag == null) {
            return TAG;
        }
        // Anonymous classes have an empty simple name.
        String name = tag.getClass().getSimpleName();
        // For an anonymous object declared in class Foo, the fallback yields a name such as
        // "com.example.Foo$1".
        return name.isEmpty() ? tag.getClass().getName() : name;
    }
}
