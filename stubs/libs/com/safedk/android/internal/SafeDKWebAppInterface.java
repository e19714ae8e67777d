/*
 * Stand-in for com.safedk.android.internal.SafeDKWebAppInterface of the SafeDK runtime, which an
 * ad build plugin normally injects and no registry serves. Nothing is added to the WebView; the
 * partial that calls this loads the page itself.
 */
package com.safedk.android.internal;

import android.webkit.WebView;

public final class SafeDKWebAppInterface {

    private SafeDKWebAppInterface() {
    }

    public static void a(String sdkPackage, WebView webView, String urlOrData) {
    }
}
