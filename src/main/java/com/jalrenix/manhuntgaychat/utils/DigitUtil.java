package com.jalrenix.manhuntgaychat.utils;

import android.os.Build;

/**
 * Number checks: platform versions and photo ratings.
 */
public class DigitUtil {

    /**
     * Photo ratings that count as mature, the ones ImageDetail marks yellow (3) and red (5).
     */
    private static final int RATING_MATURE = 3;
    private static final int RATING_EXPLICIT = 5;

    /**
     * Runtime permissions and the GPS provider broadcast exist from Android 6.0 on.
     */
    public static boolean isModernSdk() {
        // Android 6.0 is API level 23.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * ACTION_PICK is used before Android 4.4, which brought the GET_CONTENT document picker.
     */
    public static boolean isPickPreferred() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    public static boolean isMatureRating(int rating) {
        // Only 3 and 5 count; every other rating, 4 included, is not mature.
        return rating == RATING_MATURE || rating == RATING_EXPLICIT;
    }
}
