/*
 * Saves cookie strings as a string set in Prefs under a key built from this class's name, and
 * returns an empty set when none is saved.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import com.jalrenix.manhuntgaychat.utils.Prefs;

import java.util.HashSet;

public class CookieHelper {
    public static final String cookiesKey = CookieHelper.class.getName()
            .concat("ARG_COOKIES");

    public static HashSet<String> getCookies() {
        return (HashSet<String>) Prefs.getStringSet(cookiesKey, new HashSet<>());
    }

    public static void setCookies(HashSet<String> cookies) {
        Prefs.putStringSet(cookiesKey, cookies);
    }
}
