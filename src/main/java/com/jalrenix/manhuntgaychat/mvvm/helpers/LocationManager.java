/*
 * Tracks the device position through SmartLocation, saves the latest coordinate and fix time in
 * Prefs, uploads it to the server at most once per cacheTimeoutMillis, and reverse-geocodes each
 * fix into a country code. start() seeds lastLatLng and lastUpdateTime from Prefs and begins
 * continuous tracking, but only when setCachedLocationEnabled(true) was called first.
 * requestLocation() answers one-off requests from memory, from the platform's last known location,
 * or from a one-shot fix. Both live-fix paths go through saveLocation, which triggers
 * sendLocation, then notify a listener and then geocode. The context and listeners are shared
 * state that start() sets and release() clears; static helpers move a LatLngResult through Bundles
 * and screen out placeholder coordinates.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.common.utils.Logger;
import com.google.android.gms.maps.model.LatLng;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.model.request.UpdateLocationRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.SuccessResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.types.LatLngResult;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.utils.DigitUtil;
import com.jalrenix.manhuntgaychat.utils.Prefs;

import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.config.LocationAccuracy;
import io.nlopez.smartlocation.location.config.LocationParams;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Response;

public class LocationManager {

    /**
     * Receives every continuous fix from start(), plus the unavailable and error signals;
     * release() clears it.
     */
    @Nullable
    private IOnPermanentLocationListener lastLocationListener;
    /**
     * Gets the ISO country code after every reverse-geocode result, including an empty one.
     */
    @Nullable
    private IOnCountryCodeUpdated countryCodeListener;
    /**
     * In-memory latest coordinate; requestLocation serves it directly in cached mode or while it
     * is under a minute old.
     */
    @Nullable
    private LatLng lastLatLng;
    /**
     * Wall-clock time of lastLatLng, either from a live fix or restored from Prefs by start().
     */
    private long lastUpdateTime;
    /**
     * Time of the last upload the server confirmed; only onSendSuccess with a true result sets it,
     * so a failed send does not start the cooldown.
     */
    private long lastSendTime;
    @Nullable
    private Context context;
    /**
     * When true, start() begins continuous tracking and requestLocation returns any in-memory
     * coordinate regardless of its age.
     */
    private boolean cachedLocationEnabled;
    /**
     * Stays null until the first geocode result arrives; after that it is never null, only
     * possibly "".
     */
    @Nullable
    private String countryCode;
    /**
     * One request object reused for every upload; sendLocation overwrites its location before each
     * call.
     */
    private final UpdateLocationRequest updateLocationRequest = new UpdateLocationRequest();
    /**
     * Prevents overlapping uploads: doOnSubscribe sets it, and doFinally clears it, or the catch
     * block clears it if building the chain throws.
     */
    private final AtomicBoolean sendInProgress = new AtomicBoolean(false);

    /**
     * Keys are prefixed with the class name so they cannot clash with other Prefs entries.
     */
    private static final String LAST_LAT_KEY = LocationManager.class.getName().concat("ARG_LAST_LOCATION_LAT");
    private static final String LAST_LNG_KEY = LocationManager.class.getName().concat("ARG_LAST_LOCATION_LNG");
    private static final String LAST_TIME_KEY = LocationManager.class.getName().concat("ARG_LAST_TIME_UPDATE");
    private static final String LAST_ISO_KEY = LocationManager.class.getName().concat("ARG_LAST_ISO");
    private static final String RESULT_BUNDLE_KEY = LocationManager.class.getName().concat("ARG_BUNDLE_LAT_LNG_RESULT");

    /**
     * Minimum gap between confirmed uploads, checked against lastSendTime in sendLocation.
     */
    private static long cacheTimeoutMillis = 1000 * 60; // 1 min

    /**
     * Stores the coordinates as decimal strings that loadSavedLocation parses back with
     * Double.valueOf; every save also attempts an upload, subject to the gates in sendLocation.
     */
    private void saveLocation(LatLng location, long time) {
        String lat = Double.toString(location.latitude);
        String lng = Double.toString(location.longitude);
        Prefs.putString(LAST_LAT_KEY, lat);
        Prefs.putString(LAST_LNG_KEY, lng);
        Prefs.putLong(LAST_TIME_KEY, time);
        sendLocation(location);
        Logger.logDebug(this, "Saved location (lat|lng|time): " + lat + " | " + lng + " | " + time);
    }

    @SuppressLint("CheckResult")
    private void sendLocation(LatLng location) {
        // The gates run in order: a send already running, no location, cooldown not over, not
        // signed in; any of them skips this fix with no retry.
        if (sendInProgress.get()) return;
        if (location == null) return;
        long time = TimeHelper.currentTimeMillis();
        // Example: lastSendTime=100000 and now=150000 gives 50000 < 60000, so the fix is skipped;
        // at now=160000 the gap equals 60000 and the send goes ahead.
        if (time - lastSendTime < cacheTimeoutMillis) return;
        try {
            // The session check is inside the try block, so an exception while reading the session
            // is swallowed like any other setup failure.
            if (!App.getSession().isSignedIn()) return;
            updateLocationRequest.setLocation(location);
            // doOnSubscribe raises the flag before the request runs on the io scheduler; map turns
            // the Retrofit response into a success boolean; doFinally lowers the flag after either
            // success or error.
            DataManager.getInstance()
                    .getApiManager()
                    .updateSettingsQuery(updateLocationRequest.toParams())
                    .doOnSubscribe(this::onSendStart)
                    .subscribeOn(Schedulers.io())
                    .map(LocationManager::isSendSuccess)
                    .doFinally(this::onSendFinished)
                    .subscribe(this::onSendSuccess, this::onSendError);
        } catch (Exception e) {
            // Lowers the flag in case onSendStart already ran before the exception, so later fixes
            // are not blocked for good.
            sendInProgress.set(false);
        }
    }

    private void onSendStart(Disposable d) throws Exception {
        sendInProgress.set(true);
    }

    /**
     * The body is cast to SuccessResponse; a null body, which Retrofit returns for non-2xx
     * responses, counts as a failure rather than an error.
     */
    private static Boolean isSendSuccess(Response response) throws Exception {
        SuccessResponse body = (SuccessResponse) response.body();
        return body != null && body.isSuccess();
    }

    /**
     * Only a confirmed success starts the cooldown, so after a rejected send the next fix may try
     * again at once.
     */
    private void onSendSuccess(Boolean success) throws Exception {
        if (success)
            lastSendTime = TimeHelper.currentTimeMillis();
        Logger.logDebug(this, success ? "Send coordinate success" : "Send coordinate failed");
    }

    private void onSendError(Throwable throwable) throws Exception {
        Logger.logError(this, "Send coordinate failed", throwable);
    }

    private void onSendFinished() throws Exception {
        sendInProgress.set(false);
    }

    /**
     * Skipped without notice once release() has cleared the context; a geocoder exception is only
     * logged, so countryCode keeps its previous value.
     */
    private void reverseGeocode(@NonNull Location location) {
        if (context != null) {
            try {
                SmartLocation
                        .with(context)
                        .geocoding()
                        .reverse(location, this::onGeocodeResult);
            } catch (Throwable e) {
                Logger.logError(e);
            }
        }
    }

    /**
     * Returns null for a null bundle, a missing key, or a stored value that fails the cast.
     */
    @Nullable
    public static LatLngResult getLatLngResult(Bundle args) {
        if (args == null) return null;
        try {
            return (LatLngResult) args.getSerializable(RESULT_BUNDLE_KEY);
        } catch (Exception e) {
            Logger.logError(e);
            return null;
        }
    }

    /**
     * Returns null when either key is missing or empty, or when a stored string fails to parse.
     */
    @Nullable
    public static LatLng loadSavedLocation() {
        try {
            String lat = Prefs.getString(LAST_LAT_KEY);
            String lng = Prefs.getString(LAST_LNG_KEY);
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                return new LatLng(Double.valueOf(lat), Double.valueOf(lng));
            }
        } catch (Exception ignore) {}
        return null;
    }

    /**
     * Only the first Address counts; a null or empty list, or a null country code, becomes "".
     * That empty code is still saved and sent to the listener, replacing any earlier code.
     */
    private void onGeocodeResult(Location location, List list) {
        Logger.logDebug(this, "SmartLocation geocoder onResult");
        int count = list == null ? 0 : list.size();
        countryCode = count > 0 ? ((Address) list.get(0)).getCountryCode() : "";
        countryCode = countryCode == null ? "" : countryCode;
        Logger.logDebug(this, "SmartLocation geocoder ISO: " + countryCode);
        Prefs.putString(LAST_ISO_KEY, countryCode);
        if (countryCodeListener != null) countryCodeListener.onCountryCodeUpdated(countryCode);
    }

    /**
     * Stops updates but keeps the context and listeners, unlike release(), so start() can resume
     * tracking later.
     */
    public void stopTracking() {
        if (context != null) {
            SmartLocation.with(context)
                    .location()
                    .stop();
        }
    }

    /**
     * The fix is saved and possibly uploaded before the listener runs, and geocoding comes last,
     * so the listener's coordinate is already in Prefs.
     */
    private void onLocationUpdate(Location location) {
        lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        lastUpdateTime = System.currentTimeMillis();
        saveLocation(lastLatLng, lastUpdateTime);
        if (lastLocationListener != null)
            lastLocationListener.onLocationUpdated(lastLatLng);
        reverseGeocode(location);
    }

    /**
     * Same steps as onLocationUpdate, but the result goes to the one-shot listener given to
     * requestLocation instead of the permanent listener.
     */
    private void onLocationProvided(IOnProvideLocation listener, Location location) {
        lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        lastUpdateTime = System.currentTimeMillis();
        saveLocation(lastLatLng, lastUpdateTime);
        if (listener != null)
            listener.onLocationUpdated(lastLatLng);
        reverseGeocode(location);
    }

    /**
     * Context and listeners are stored first because checkLocationPermission and every later
     * callback read these fields.
     */
    public void start(
            Context context,
            @Nullable IOnPermanentLocationListener permanentListener,
            @Nullable IOnCountryCodeUpdated countryCodeListener) {
        this.lastLocationListener = permanentListener;
        this.countryCodeListener = countryCodeListener;
        this.context = context;

        if (context != null) {
            if (isCachedLocationEnabled()) {
                if (!SmartLocation
                        .with(this.context)
                        .location()
                        .state()
                        .locationServicesEnabled()) {
                    // With location services off, the listener is told once and no tracking is
                    // started; start() must be called again once services are enabled.
                    if (lastLocationListener != null)
                        lastLocationListener.onLocationUnavailable();
                }  else {
                    new LocationParams.Builder()
                            .setAccuracy(LocationAccuracy.HIGH)
                            .setInterval(30000)
                            .setDistance(0)
                            .build();
                    try {
                        // checkLocationPermission may also open the system permission prompt when
                        // the context is an Activity; tracking is not started after the user
                        // answers unless start() runs again.
                        if (!checkLocationPermission()) {
                            if (permanentListener != null)
                                permanentListener.onError(new SecurityException("Location permission not granted..."));
                            return;
                        }
                        SmartLocation
                                .with(this.context)
                                .location()
                                .config(LocationParams.BEST_EFFORT)
                                .start(this::onLocationUpdate);
                    } catch (Throwable e) {
                        Logger.logError(e);
                    }
                }
            }
        } else if (permanentListener != null) {
            permanentListener.onError(new NullPointerException("Context is null..."));
        }

        // Reached on every path except the missing-permission return, so lastLatLng is usually
        // seeded from Prefs even without live tracking; a later live fix overwrites it.
        LatLng lastCordinate = loadSavedLocation();
        if (lastCordinate != null) {
            lastLatLng = lastCordinate;
            // Restoring the saved time keeps the one-minute freshness check in requestLocation
            // meaningful across process restarts.
            lastUpdateTime = getLastUpdateTime();
        }
    }

    /**
     * Tries sources from cheapest to most costly: cached coordinate, a fix under a minute old, the
     * platform's last known location, then a single best-effort fix.
     */
    public void requestLocation(Context context, IOnProvideLocation listener) {
        if (context == null) {
            if (listener != null)
                listener.onError(new NullPointerException("Context is null..."));
            return;
        }

        // In cached mode, age is ignored: any in-memory coordinate is returned.
        if (cachedLocationEnabled) {
            LatLng loc = lastLatLng;
            if (loc != null) {
                if (listener != null)
                    listener.onLocationUpdated(loc);
                return;
            }
        }

        // Example: a fix stored 30 s ago is served from memory; one from 90 s ago falls through.
        // With nothing ever saved, lastUpdateTime is 0, the elapsed time is huge and this step is
        // skipped.
        long timeElapsed = System.currentTimeMillis() - lastUpdateTime;
        if (timeElapsed < 1000 * 60 && lastLatLng != null) {
            if (listener != null)
                listener.onLocationUpdated(lastLatLng);
            return;
        }

        if (!SmartLocation.with(context)
                .location()
                .state()
                .locationServicesEnabled()) {
            if (listener != null)
                listener.onLocationUnavailable();
            return;
        }

        // Sent before the permission check, so a listener may get onLocationRequestStarted
        // followed by onError.
        if (listener != null)
            listener.onLocationRequestStarted();

        // The permission check uses the context stored by start(), not the one passed here; before
        // start() or after release() it returns false.
        if (!checkLocationPermission()) {
            if (listener != null)
                listener.onError(new SecurityException("Location permission not granted..."));
            return;
        }

        // A last known fix is passed straight to the listener without being saved, uploaded,
        // geocoded or stored in lastLatLng; only the one-shot path goes through
        // onLocationProvided.
        Location lastKnownLocation = SmartLocation
                .with(context)
                .location()
                .getLastLocation();
        if (lastKnownLocation != null) {
            LatLng cordinate = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            if (listener != null)
                listener.onLocationUpdated(cordinate);
        } else {
            SmartLocation
                    .with(context)
                    .location()
                    .config(LocationParams.BEST_EFFORT)
                    .oneFix()
                    .start(location -> onLocationProvided(listener, location));
        }
    }

    /**
     * Disabling stops updates at once, but enabling does not restart them; start() must be called
     * again for that.
     */
    public void setCachedLocationEnabled(boolean enabled) {
        this.cachedLocationEnabled = enabled;
        if (!enabled && context != null) {
            SmartLocation
                    .with(context)
                    .location()
                    .stop();
        }
    }

    /**
     * Returns true only when both fine and coarse are granted; when one is missing and the
     * context is an Activity, it also requests them with code 100 unless every rationale applies.
     */
    public boolean checkLocationPermission() {
        if (context == null) return false;
        boolean fineGranted = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseGranted = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // On modern SDKs background location is only part of the rationale test and is never
        // requested. The request is asynchronous: this call still returns false, and the answer
        // reaches the Activity's onRequestPermissionsResult with code 100.
        if (DigitUtil.isModernSdk() && (!fineGranted || !coarseGranted)) {
            if (context instanceof Activity) {
                String[] permissions = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                };
                Activity activity = (Activity) context;
                boolean aFine = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0]);
                boolean aCoarse = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[1]);
                boolean aBack = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[2]);
                // All three rationales true short-circuits to false without requesting, since
                // a permission is missing.
                boolean inSettings = aFine && aCoarse && aBack;
                if (inSettings) {
                    // every rationale applies: report not granted without requesting again
                    return false;
                }
                ActivityCompat.requestPermissions(activity, new String[]{permissions[0], permissions[1]}, 100);
            }
        } else if (!fineGranted || !coarseGranted) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                String[] permissions = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                };
                ActivityCompat.requestPermissions(activity, permissions, 100);
            }
        }
        return fineGranted && coarseGranted;
    }

    private long getLastUpdateTime() {
        return Prefs.getLong(LAST_TIME_KEY, 0);
    }

    public static void putLatLngResult(Bundle args, LatLngResult result) {
        if (args == null || result == null) return;
        args.putSerializable(RESULT_BUNDLE_KEY, result);
    }

    public static void clearLatLngResult(Bundle args) {
        if (args == null) return;
        args.remove(RESULT_BUNDLE_KEY);
    }

    /**
     * Only an exact (0,0) and the four pairs where both coordinates are infinite count as invalid;
     * any other value returns false, including (0, 5), NaN, or a single infinite coordinate.
     */
    public static boolean isInvalidLatLng(LatLng latLng) {
        if (latLng == null) return true;
        if (
                (latLng.latitude == 0 && latLng.longitude == 0) ||
                (latLng.latitude == Double.NEGATIVE_INFINITY && latLng.longitude == Double.NEGATIVE_INFINITY) ||
                (latLng.latitude == Double.POSITIVE_INFINITY && latLng.longitude == Double.POSITIVE_INFINITY) ||
                (latLng.latitude == Double.POSITIVE_INFINITY && latLng.longitude == Double.NEGATIVE_INFINITY) ||
                (latLng.latitude == Double.NEGATIVE_INFINITY && latLng.longitude == Double.POSITIVE_INFINITY)
        )
            return true;
        return false;
    }

    /**
     * Stops updates and drops the context and listeners; after this, geocoding, permission checks
     * and callbacks do nothing until start() runs again.
     */
    public void release() {
        if (context != null)
            SmartLocation
                    .with(context)
                    .location()
                    .stop();
        context = null;
        lastLocationListener = null;
        countryCodeListener = null;
    }

    /**
     * Reads only the in-memory field: null until a geocode result arrives in this process, "" if
     * that result had no country. The copy saved under LAST_ISO_KEY is never read back here.
     */
    @Nullable
    public String getCountryCode2() {
        return countryCode;
    }

    public boolean isCachedLocationEnabled() {
        return cachedLocationEnabled;
    }

    /**
     * Callbacks for location results; requestLocation reports through the IOnProvideLocation
     * subtype.
     */
    public interface IOnPermanentLocationListener {
        void onLocationUpdated(@Nullable LatLng latLng);
        void onLocationUnavailable();
        void onError(Exception e);
    }

    /**
     * Adds a signal that a real lookup has begun, sent only when no in-memory coordinate could
     * answer the request.
     */
    public interface IOnProvideLocation extends IOnPermanentLocationListener {
        void onLocationRequestStarted();
    }

    public interface IOnCountryCodeUpdated {
        void onCountryCodeUpdated(String countryCode);
    }

}
