/*
 * Holds the process-wide Application instance, so code without a Context can reach resources, and
 * keeps the signed-in AppUser in a static field. onCreate stores the instance before starting
 * Firebase, Picasso, Fresco and the notification channel. It then registers ActivityTracker, whose
 * callbacks keep a started-activity count and the latest activity. isAppInForeground reads that
 * count, and exitApp finishes the tracked activity's task. The session accessors read the static
 * user, so setUser must run before any of them returns a value.
 */
package com.jalrenix.manhuntgaychat;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.firebase.FirebaseApp;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.model.main.AppUser;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.repository.fcm.NotificationUtils;
import com.squareup.picasso.Picasso;

/**
 * The Application: resource look-ups for code without a Context, and the signed-in AppUser that
 * LoginModel builds from the stored session, profile and images.
 */
public class App extends Application {

    /**
     * Assigned in onCreate; every static helper below reads it, so calling one before the
     * Application is created fails with a NullPointerException.
     */
    private static App instance;

    /**
     * Set after a login or sign-up, cleared on logout; null while nobody is signed in.
     */
    @Nullable
    private static AppUser user;

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, on the main thread. When A
     * opens B, B is started (2) before A is stopped (1), so the count stays above zero across the
     * switch.
     */
    private static int startedActivities;

    /**
     * The latest activity created or resumed; cleared only when that same activity is destroyed.
     */
    @Nullable
    private static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so the static helpers already work for code run later in this method.
        instance = this;
        // Started here as well as by their manifest providers, which a host may not run.
        FirebaseApp.initializeApp(this);
        // Picasso allows the singleton to be set only once and throws IllegalStateException on a
        // second call, so this must not run again.
        Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        // Java-heap image buffers: the native memory chunks need Fresco's native library.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        // Registers the notification channel that pushes are posted on.
        new NotificationUtils(this);
        // Registered last; no activity exists before Application.onCreate, so the count starts at
        // zero.
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public static App getInstance() {
        return instance;
    }

    public static String getResString(@StringRes int resId) {
        return instance.getString(resId);
    }

    public static String getFormattedString(@StringRes int resId, Object... args) {
        return instance.getString(resId, args);
    }

    public static int getAppColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(instance, colorRes);
    }

    /**
     * In pixels.
     */
    public static float getDimen(@DimenRes int dimenRes) {
        return instance.getResources().getDimension(dimenRes);
    }

    public static Drawable loadDrawable(@DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(instance, drawableRes);
    }

    public static String getDefaultErrorTitle() {
        return getResString(R.string.Error);
    }

    public static String getDefaultErrorMessage() {
        return getResString(R.string.default_error);
    }

    /**
     * The signed-in user; throws when nobody is signed in.
     */
    @NonNull
    public static AppUser getSession() throws AuthorizationException {
        // Only a null user throws; the returned user may still have a null profile.
        if (user == null) {
            throw new AuthorizationException();
        }
        return user;
    }

    public static void setUser(@Nullable AppUser appUser) {
        user = appUser;
    }

    /**
     * The signed-in user's profile; throws when nobody is signed in.
     */
    @Nullable
    public IProfile getCurrentProfile() throws AuthorizationException {
        return getSession().getProfile();
    }

    public void setCurrentProfile(IProfile profile) throws AuthorizationException {
        getSession().setProfile(profile);
    }

    /**
     * The signed-in profile's uid, which IProfile returns from getProfileId.
     */
    public String getProfileId() throws AuthorizationException {
        IProfile profile = getCurrentProfile();
        // A session without a profile counts as not signed in here, unlike getCurrentProfile,
        // which returns null.
        if (profile == null) {
            throw new AuthorizationException();
        }
        return profile.getProfileId();
    }

    /**
     * The stored profile's vip flag: login fills it from the account's unlimited value and a
     * verified purchase sets it (through setSmoker); IProfile reads it back through isComplete.
     */
    public boolean isVip() throws AuthorizationException {
        IProfile profile = getCurrentProfile();
        // A missing profile gives false, but a missing session still throws.
        return profile != null && profile.isComplete();
    }

    public static boolean isAppInForeground() {
        return startedActivities > 0;
    }

    /**
     * Finishes every activity of the task.
     */
    public static void exitApp() {
        // Does nothing once the tracked activity has been destroyed and no later one was created
        // or resumed.
        if (currentActivity != null) {
            currentActivity.finishAffinity();
        }
    }

    /**
     * Starts the launcher activity again in a new task, dropping the current one.
     */
    public static void restartApp() {
        Intent intent = instance.getPackageManager().getLaunchIntentForPackage(instance.getPackageName());
        // The package manager returns null when the package has no launcher activity; then nothing
        // happens.
        if (intent == null) {
            return;
        }
        // NEW_TASK is needed because the Application context is not an Activity; CLEAR_TASK
        // removes the existing activities. The static user is left as it is.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        instance.startActivity(intent);
    }

    /**
     * Counts started activities for isAppInForeground and keeps the latest created one for exitApp.
     */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // Also set on resume (below), so returning to an older activity makes it current
            // again.
            currentActivity = activity;
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Destroying an older activity, such as A after B was resumed, keeps B as current.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
