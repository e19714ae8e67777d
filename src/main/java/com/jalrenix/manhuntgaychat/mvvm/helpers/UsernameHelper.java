/*
 * Stores a username in app preferences under a key built from this class's name, and reads it
 * back. A missing value reads as an empty string, and null or empty input is ignored, so any
 * earlier value is kept.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.text.TextUtils;

import com.jalrenix.manhuntgaychat.utils.Prefs;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class UsernameHelper {
    private static final String usernameKey = UsernameHelper.class.getName().concat("ARG_USERNAME");

    public static String getUsername() {
        String username = Prefs.getString(usernameKey);
        return StringUtil.nullToEmpty(username);
    }

    public static void saveUsername(String username) {
        if (TextUtils.isEmpty(username)) return;
        Prefs.putString(usernameKey, username);
    }
}
