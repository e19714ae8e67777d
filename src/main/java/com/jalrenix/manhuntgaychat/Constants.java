package com.jalrenix.manhuntgaychat;

/**
 * App-wide constants, and the one place where outside hosts are read.
 */
public class Constants {

    /**
     * A host setting: the Java system property of that name when it is set, else the given value.
     * A run on this machine points the API, image, geocoding, Bouncify and video chat hosts at it
     * through app.host.api, app.host.images, app.host.geocoding, app.host.bouncify and
     * app.host.videochat.
     */
    public static String getHost(String property, String defaultValue) {
        // Read on every call; with the property unset the given default is returned.
        return System.getProperty(property, defaultValue);
    }

    /**
     * The legal pages bundled under assets/about, shown in WebFragment.
     */
    public enum HTML_LOCAL_FILES {
        /**
         * Asset URLs for a WebView; the titles are fixed English text, not string resources, so
         * they are never translated.
         */
        ABOUT_URL_TERMS("file:///android_asset/about/terms.html", "Terms of service"),
        ABOUT_URL_PRIVACY_POLICY("file:///android_asset/about/privacy_policy.html", "Privacy policy"),
        ABOUT_URL_PHOTO_POLICY("file:///android_asset/about/photo_policy.html", "Photo guidelines"),
        ABOUT_URL_END_USER_AGREE("file:///android_asset/about/end_user_agreement.html", "End user licence agreement");

        private final String url;
        private final String title;

        HTML_LOCAL_FILES(String url, String title) {
            this.url = url;
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
