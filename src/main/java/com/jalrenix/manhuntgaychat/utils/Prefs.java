/*
 * Wraps one private SharedPreferences file named app_prefs, looked up on every call through
 * App.getInstance(), which must already be set. Each put opens its own editor and applies it. The
 * new value is visible to the next get at once, while the disk write finishes later. Several puts
 * are separate commits, not one atomic change.
 */
package com.jalrenix.manhuntgaychat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.App;

import java.util.HashSet;
import java.util.Set;

/**
 * Static access to the app's private SharedPreferences. Writes are applied asynchronously.
 */
public class Prefs {

    private static final String PREFS_NAME = "app_prefs";

    private static SharedPreferences prefs() {
        // The platform caches SharedPreferences per name, so repeated lookups return the same
        // object.
        return App.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Nullable
    public static String getString(String key) {
        // Returns null when the key is absent. Reading a key stored under a different type throws
        // ClassCastException, as with every getter here.
        return prefs().getString(key, null);
    }

    /**
     * A null value removes the key.
     */
    public static void putString(String key, @Nullable String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * Returns a HashSet copy, which callers may change; the default is returned as given.
     */
    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        // Reading with a null default tells an absent key apart, so the caller's default itself is
        // returned, not a copy of it.
        Set<String> stored = prefs().getStringSet(key, null);
        return stored == null ? defaultValue : new HashSet<>(stored);
    }

    public static void putStringSet(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }

    public static void clear() {
        // Removes every key in app_prefs, not just those of one feature.
        prefs().edit().clear().apply();
    }
}
