/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissions of the RxPermissions library, which no
 * registry serves. Written from the app's caller, which only asks whether a permission is granted;
 * the answer comes from the Android permission state of the activity.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class RxPermissions {
    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentActivity activity;
    private boolean logging;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public boolean isGranted(String permission) {
        boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        if (logging) {
            Log.d(TAG, permission + " granted: " + granted);
        }
        return granted;
    }
}
