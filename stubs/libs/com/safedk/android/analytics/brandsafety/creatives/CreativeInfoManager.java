/*
 * Stand-in for com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager of the SafeDK
 * runtime, which an ad build plugin normally injects and no registry serves. The names are the
 * runtime's own (the checked-in partials call them so). Nothing is inspected or reported here:
 * every stream, source and page the partials hand in passes through unchanged.
 */
package com.safedk.android.analytics.brandsafety.creatives;

import android.webkit.WebView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class CreativeInfoManager {

    private CreativeInfoManager() {
    }

    /** A response body read through a URL connection; returned as given. */
    public static <T extends InputStream> T a(String sdkPackage, String url, T stream, Map<String, List<String>> headers) {
        return stream;
    }

    /** A request body or file written by the SDK; returned as given. */
    public static <T extends OutputStream> T a(String sdkPackage, String urlOrPath, T stream) {
        return stream;
    }

    /** A file opened for reading by the SDK. */
    public static void a(String sdkPackage, FileInputStream stream, String path) {
    }

    /** Content loaded into a WebView by the SDK. */
    public static void a(String sdkPackage, String data, WebView webView, String webViewPackage) {
    }

    /** A Retrofit response body source; returned as given. */
    public static BufferedSource a(String sdkPackage, String url, BufferedSource source, int responseBodyId) {
        return source;
    }
}
