/*
 * Turns a millisecond timestamp into localized relative-time text by sorting its distance from now
 * into buckets, then wraps the result in optional prefix and suffix strings from resources.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.content.res.Resources;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

import java.util.Date;

public class TimeAgoHelper {

    public static String getTimeAgo(long timeStamp) {
        long timeAgo = new Date().getTime() - timeStamp;
        Resources res = App.getInstance().getResources();
        String prefix = res.getString(R.string.time_ago_prefix);
        String suffix = res.getString(R.string.time_ago_suffix);
        String timeString = null;

        // Calculate time ago
        double seconds = Math.abs(timeAgo) / 1000;
        double minutes = seconds / 60;
        double hours = minutes / 60;
        double days = hours / 24;
        double years = days / 365;

        // Buckets round at about the halfway point. For example, 100 seconds is 1.67 minutes,
        // which is below 45, so it reads as round(1.67) = 2 minutes; 36 hours falls under 42 and
        // reads as one day; months are days divided by 30, so 200 days gives round(6.67) = 7.
        if (seconds < 45) {
            timeString = res.getString(R.string.time_ago_seconds);
        } else if (seconds < 90) {
            timeString = res.getString(R.string.time_ago_minute);
        } else if (minutes < 45 ) {
            timeString = res.getQuantityString(R.plurals.time_ago_minutes, (int)Math.round(minutes), (int)Math.round(minutes));
        } else if (minutes < 90) {
            timeString = res.getString(R.string.time_ago_hour);
        } else if (hours < 24) {
            timeString = res.getQuantityString(R.plurals.time_ago_hours, (int)Math.round(hours), (int)Math.round(hours));
        } else if (hours < 42) {
            timeString = res.getString(R.string.time_ago_day);
        } else if (days < 30) {
            timeString = res.getQuantityString(R.plurals.time_ago_days, (int)Math.round(days), (int)Math.round(days));
        } else if (days < 45) {
            timeString = res.getString(R.string.time_ago_month);
        } else if (days < 365) {
            timeString = res.getQuantityString(R.plurals.time_ago_months, (int)Math.round(days/30), (int)Math.round(days/30));
        } else if (years < 1.5) {
            timeString = res.getString(R.string.time_ago_year);
        } else {
            timeString = res.getQuantityString(R.plurals.time_ago_years, (int)Math.round(years), (int)Math.round(years));
        }

        // An empty prefix or suffix adds no space, and trim removes any leading or trailing
        // whitespace the resource strings carry.
        StringBuilder timeAgoBuilder = new StringBuilder();
        if (prefix.length() > 0) {
            timeAgoBuilder.append(prefix).append(" ");
        }
        timeAgoBuilder.append(timeString);
        if (suffix.length() > 0) {
            timeAgoBuilder.append(" ").append(suffix);
        }

        return timeAgoBuilder.toString().trim();
    }
}
