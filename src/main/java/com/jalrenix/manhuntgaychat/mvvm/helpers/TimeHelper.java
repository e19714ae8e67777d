/*
 * Small time utilities: a long date string in the system locale, and the current time in
 * milliseconds or seconds. currentTimeMillis is also the clock that ProfileCounterHelper and
 * ProfileHelper read for their day-long checks.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeHelper {

    public static String formatDate(long timestamp) {
        String result = null;
        Date date = new Date(timestamp);
        Locale locale;
        SimpleDateFormat dateFormat;

        // Uses the first system locale and falls back to Locale.US if reading it throws; the
        // pattern gives the full month name, the day without padding and a four-digit year.
        try {
            locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        } catch (Throwable ex) {
            locale = Locale.US;
        }

        dateFormat = new SimpleDateFormat("MMMM d, yyyy", locale);
        result = dateFormat.format(date);

        return TextUtils.isEmpty(result) ? StringUtil.EMPTY : result;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Integer division truncates, dropping the millisecond remainder.
     */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
