package com.jalrenix.manhuntgaychat.additional.ad.helpers;

import android.os.Handler;

import androidx.annotation.Nullable;

/**
 * Base class for ads helpers.
 * Contains common resource release.
 */
public abstract class BaseAdHelper {

    /**
     * Handler whose pending callbacks are cleared on release.
     */
    @Nullable private Handler handler = new Handler();

    /**
     * Call this to release all resources
     */
    public void release() {
        // Guarded so a second release call does nothing.
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
