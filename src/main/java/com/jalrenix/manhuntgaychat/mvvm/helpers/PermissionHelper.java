/*
 * Wraps runtime permission requests for one FragmentActivity. requestPermission checks each
 * permission of a PERMISSION group through RxPermissions; if all are held it answers true at once,
 * otherwise it shows a PermissionDialog whose confirm action launches the ActivityResult
 * multi-permission request. onPermissionResult turns the returned map into one boolean for the
 * listener that requestPermission stored, and dismisses the dialog. For location on modern SDKs, a
 * coarse or fine grant can count the group as satisfied and may open the Play services
 * enable-location prompt. GpsStatusReceiver, which the owner registers and unregisters, then
 * reports true once GPS turns on.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.common.utils.Logger;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.listeners.IPermissionListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.PermissionDialog;
import com.jalrenix.manhuntgaychat.utils.CrashUtils;
import com.jalrenix.manhuntgaychat.utils.DigitUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Checks runtime permissions, shows a rationale dialog before requesting them, and for location on
 * modern SDKs, once a location permission is granted, asks to turn on GPS instead.
 */
public class PermissionHelper implements DialogInterface.OnDismissListener {

    /**
     * Also serves as the context for the dialog, the settings client and the GPS receiver.
     */
    private final Activity activity;
    private final RxPermissions rxPermissions;
    private Dialog rationaleDialog;
    /**
     * Replaced on every requestPermission call; the result callback and the GPS receiver both
     * report to whichever listener is current.
     */
    private IPermissionListener listener;
    private final GpsStatusReceiver gpsStatusReceiver = new GpsStatusReceiver();
    /**
     * Disposed and cleared whenever the rationale dialog is dismissed.
     */
    private Disposable pendingDisposable;
    private final ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Counts GPS prompts for the life of this helper; tryEnableGps stops prompting after two.
     */
    private int numTriesPrompt = 0;

    /**
     * Must run before the activity reaches STARTED, because registerForActivityResult throws if
     * called later.
     */
    public PermissionHelper(FragmentActivity activity) {
        rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(false);
        this.activity = activity;
        this.permissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);
    }

    /**
     * Consulted only for a permission RxPermissions reports as not granted. On modern SDKs with
     * coarse or fine held, coarse returns tryEnableGps() and fine returns true; anything else
     * returns false. Example: coarse granted, fine denied, so the fine check returns true and
     * LOCATION is treated as fully granted with no dialog.
     */
    private boolean isLocationPermissionSatisfied(String permission) {
        boolean result = false;
        if (DigitUtil.isModernSdk() && (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                || rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION))) {
            if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
                return tryEnableGps();// IMPORTANT! coarse permission is provided firstly, so if gps disabled, we prompt user to enable it from android dialog interface
            }
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission))
                result = true;
        }
        return result;
    }

    private void launchPermissionRequest(String[] permissions) {
        if (permissionLauncher != null){
            permissionLauncher.launch(permissions);
        } else {
            CrashUtils.log("permission launcher is null");
        }

    }

    /**
     * On modern SDKs a denial counts only if its rationale would still be shown; a denial without
     * one, as after "don't ask again", is skipped, so the listener can get true with that
     * permission denied. On older SDKs any denial gives false. An empty map reports false.
     */
    private void onPermissionResult(Map<String, Boolean> permissions) {
        boolean granted = true;
        // If the activity or listener is missing, the problem is reported, the dialog is closed,
        // and no listener is called.
        boolean hasException = activity == null || listener == null;
        if (!hasException){
            if (permissions.isEmpty()){
                CrashUtils.reportException(new Exception("permissions is empty"));
                listener.onPermissionResult(false);
                return;
            }
            for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                if (entry.getValue()) {
                    continue;
                }
                if (DigitUtil.isModernSdk()) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey())) {
                        continue;
                    }
                    CrashUtils.log("permission shouldShowRequest=" + entry.getKey());
                } else {
                    CrashUtils.log("permission=" + entry.getKey());
                }
                granted = false;
                break;
            }
            // The dialog is closed before the listener runs, so the listener sees no rationale
            // dialog left on screen.
            dismissDialog();
            listener.onPermissionResult(granted);
        } else {
            CrashUtils.reportException(new Exception("activity=" + (activity == null) + ", listener=" + (listener == null)));
            dismissDialog();
        }
    }

    private void dismissDialog(){
        if (rationaleDialog != null) {
            rationaleDialog.dismiss();
            rationaleDialog = null;
        }
    }

    /**
     * Does nothing if the GPS provider is already on. Otherwise it asks the Play services settings
     * client whether a high-accuracy request (3 s interval, 1.5 s fastest) can be met, and if a
     * resolution is required it shows the system enable-location dialog; the Activity receives
     * that result with request code 123.
     */
    private void promptEnableGps(android.location.LocationManager locationManager) {
        boolean isGpsOn = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        if (!isGpsOn) {
            LocationRequest locationRequest = LocationRequest.create().setFastestInterval(1500)
                    .setInterval(3000)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest.Builder builder =
                    new LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest);

            LocationServices.getSettingsClient(activity)
                    .checkLocationSettings(builder.build())
                    .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                            try {
                                // Throws ApiException when the settings are not satisfied; a
                                // normal return means there is nothing to resolve.
                                task.getResult(ApiException.class);
                            } catch (ApiException e) {
                                Logger.logWarning(this, "enable location", e);
                                switch (e.getStatus().getStatusCode()) {
                                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                        // A RESOLUTION_REQUIRED status carries a
                                        // ResolvableApiException, so the cast holds for this case;
                                        // other status codes are only logged.
                                        ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                                        try {
                                            resolvableApiException.startResolutionForResult(activity, 123);
                                        } catch (Throwable t) {
                                            Logger.logWarning(this, "location resolution", t);
                                        }
                                        break;
                                }
                            }
                        }
                    });
        }
    }

    @SuppressLint("ServiceCast")
    private boolean tryEnableGps() {
        try {
            if(activity != null && numTriesPrompt < 2){
                numTriesPrompt++;
                android.location.LocationManager locationManager =
                        (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                promptEnableGps(locationManager);
                return true;
            }
        } catch (Throwable t) {
            Logger.logWarning(this, "location", t);
        }
        return false;
    }

    /**
     * Keeps the dialog so onPermissionResult can close it after the system prompt answers.
     */
    private void onRationaleConfirmed(PERMISSION permission, View button, Dialog dialog){
        rationaleDialog = dialog;
        launchPermissionRequest(permission.getPermissions());
    }

    /**
     * Calls must match registerGpsReceiver: Android's unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered. Both methods do nothing on
     * older SDKs.
     */
    public void unregisterGpsReceiver() {
        if (DigitUtil.isModernSdk() && activity != null) {
            activity.unregisterReceiver(gpsStatusReceiver);
        }
    }

    public void registerGpsReceiver() {
        if (DigitUtil.isModernSdk() && activity != null) {
            activity.registerReceiver(gpsStatusReceiver,
                    new IntentFilter(android.location.LocationManager.PROVIDERS_CHANGED_ACTION));
        }
    }

    /**
     * Stops at the first permission that is neither granted nor satisfied through the location
     * path; an IllegalStateException from RxPermissions reports false at once and shows no dialog.
     */
    public void requestPermission(@NonNull PERMISSION permission, IPermissionListener listener) {
        this.listener = listener;
        String[] permessionArray = permission.getPermissions();
        boolean grantedAll = true;
        for (String permessionStr : permessionArray) {
            try {
                boolean providedPermission = rxPermissions.isGranted(permessionStr);
                if (!providedPermission && !isLocationPermissionSatisfied(permessionStr)) {
                    grantedAll = false;
                    break;
                }
            } catch (IllegalStateException e) {
                Logger.logError(e);
                CrashUtils.reportException(e);
                listener.onPermissionResult(false);
                return;
            }
        }
        if (grantedAll) {
            // since permission is granted, we are not going to show dialog at all
            listener.onPermissionResult(true);
        } else {
            // The dialog gets the listener as well as the confirm callback; dismissing it disposes
            // any pending subscription through onDismiss.
            PermissionDialog dialog = new PermissionDialog(activity, listener, permission,
                    (view, dialog1) -> onRationaleConfirmed(permission, view, dialog1));
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
            pendingDisposable = null;
        }
    }

    /**
     * On each providers-changed broadcast it reports true to the current listener if GPS is on;
     * turning GPS off sends nothing, and one request may receive true several times.
     */
    private class GpsStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            android.location.LocationManager lm =
                    (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean isGpsEnabled = lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
            if (isGpsEnabled && listener != null) {
                listener.onPermissionResult(true);
            }
        }
    }


    /**
     * Each constant pairs the dialog's title, message, button text and icon with the Android
     * permissions requested together. The order matters for LOCATION: coarse is checked first, so
     * a coarse grant lets fine pass through the location path.
     */
    public enum PERMISSION {
        /**
         * The storage list is fixed once, when the enum class initialises, from the running SDK
         * level.
         */
        PHOTO(R.string.permission_title_photo,
                R.string.permission_message_photo,
                R.string.permission_button_title_photo,
                R.drawable.ic_background_permission_photo_access,
                getStoragePermissions()
        ),

        PHOTO_WITH_CAMERA(R.string.permission_title_photo,
                R.string.permission_message_photo,
                R.string.permission_button_title_photo,
                R.drawable.ic_background_permission_photo_access,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ),
        LOCATION(R.string.permission_title_location,
                R.string.permission_message_location,
                R.string.permission_button_title_location,
                R.drawable.ic_background_permission_location,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        ),
        MICROPHONE(R.string.permission_title_microphone,
                R.string.permission_message_microphone,
                R.string.permission_button_title_microphone,
                R.drawable.ic_background_permission_mic,
                Manifest.permission.RECORD_AUDIO
        );

        private final String[] permissions;
        private final int titleRes;
        private final int messageRes;
        private final int buttonTitleRes;
        private final int iconRes;

        PERMISSION(@StringRes int titleRes,
                   @DrawableRes int messageRes,
                   @NonNull int buttonTitleRes,
                   int iconRes,
                   String... permissions) {
            this.titleRes = titleRes;
            this.messageRes = messageRes;
            this.buttonTitleRes = buttonTitleRes;
            this.iconRes = iconRes;
            this.permissions = permissions;
        }

        /**
         * From API 30 on, read storage is requested together with write; below that, only write.
         */
        private static String[] getStoragePermissions(){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // for SDK_INT >= 30
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            } else {
                return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }
        }

        public int getIconRes() {
            return iconRes;
        }

        /**
         * Getters look up string resources through App on every call, so the text follows the
         * current locale.
         */
        public String getButtonTitle() {
            return App.getResString(buttonTitleRes);
        }

        public String getMessage() {
            return App.getResString(messageRes);
        }

        public String[] getPermissions(){
            return permissions;
        }

        public String getTitle(){
            return App.getResString(titleRes);
        }
    }

}
