/*
 * Stand-in for com.beaconsinspace.android.beacon.detector.BISDetector of the BeaconsInSpace SDK,
 * which no registry serves. A beacon scanner needs a device and a service, so it is not rebuilt:
 * configuring only keeps the key and the application; no beacon is scanned or reported.
 */
package com.beaconsinspace.android.beacon.detector;

import android.app.Application;

public final class BISDetector {
    private static String apiKey;
    private static Application application;

    private BISDetector() {
    }

    public static synchronized void configure(String key, Application app) {
        apiKey = key;
        application = app;
    }
}
