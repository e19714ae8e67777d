package com.jalrenix.manhuntgaychat.utils;

import com.common.utils.Logger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalrenix.manhuntgaychat.App;

/**
 * Breadcrumbs and non-fatal reports for Crashlytics. Both also go to the log, which is all that
 * happens while Firebase is not initialized.
 */
public class CrashUtils {

    public static void log(String message) {
        Logger.logInfo(CrashUtils.class, message);
        if (isCrashlyticsReady()) {
            FirebaseCrashlytics.getInstance().log(message);
        }
    }

    public static void reportException(Throwable throwable) {
        Logger.logError(CrashUtils.class, throwable);
        if (isCrashlyticsReady()) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    /**
     * FirebaseCrashlytics.getInstance needs an initialized FirebaseApp, so an empty app list keeps
     * reports in the log only.
     */
    private static boolean isCrashlyticsReady() {
        return !FirebaseApp.getApps(App.getInstance()).isEmpty();
    }
}
