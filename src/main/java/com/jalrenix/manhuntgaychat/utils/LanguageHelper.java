package com.jalrenix.manhuntgaychat.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.jalrenix.manhuntgaychat.App;

import java.util.Locale;

/**
 * The language the app shows and sends to the API, which is the device language.
 */
public class LanguageHelper {

    private static LanguageHelper instance;

    /**
     * synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized LanguageHelper getInstance() {
        if (instance == null) {
            instance = new LanguageHelper();
        }
        return instance;
    }

    /**
     * ISO 639 code, for example "en", as used in the API paths.
     */
    public String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Puts the app's resources on the current language, after it changed while the app ran.
     */
    @SuppressWarnings("deprecation")
    public void applyLanguage() {
        Resources resources = App.getInstance().getResources();
        Configuration configuration = resources.getConfiguration();
        // Built from the language code alone, so the country part of the default locale is
        // dropped.
        Locale locale = new Locale(getLanguageCode());
        // Only the language is compared, so a change of country alone leaves the configuration as
        // it is.
        if (!locale.getLanguage().equals(configuration.locale.getLanguage())) {
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
