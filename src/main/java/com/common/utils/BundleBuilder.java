/*
 * Writes entries into a Bundle the caller already owns, one put per call; each put goes straight
 * into that object, so entries already in it stay and a repeated key keeps the last value.
 */
package com.common.utils;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Chained puts into a given Bundle; build() returns that same Bundle.
 */
public class BundleBuilder {

    private final Bundle bundle;

    /**
     * No copy is made, and a null bundle fails with a NullPointerException at the first put.
     */
    public BundleBuilder(Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
