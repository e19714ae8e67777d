/*
 * hasPermissions is true only when both CAMERA and RECORD_AUDIO are granted. requestPermissions
 * asks for both at once, so the answer arrives in a single result callback.
 */
package com.jalrenix.manhuntgaychat.videochat.mvvm.model;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

/**
 * Request permission helper for camera and microphone
 */
public class VCPermissionHelper {
    /**
     * The activity's onRequestPermissionsResult receives this code, so a result handler must
     * compare against the same 112.
     */
    private static final int REQUEST_CODE = 112;

    private static final String[] REQUIRED_RUNTIME_PERMISSIONS = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    public static boolean hasPermissions(Context context) {
        return (PermissionChecker.checkSelfPermission(context, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_GRANTED);
    }

    public static boolean isSupported() {
        // Returns true whatever the device or API level.
        return true;
    }

    public static void requestPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, REQUIRED_RUNTIME_PERMISSIONS, REQUEST_CODE);
    }
}
