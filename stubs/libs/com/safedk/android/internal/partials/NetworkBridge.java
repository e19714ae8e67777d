/*
 * Stand-in for com.safedk.android.internal.partials.NetworkBridge of the SafeDK runtime, which an
 * ad build plugin normally injects and no registry serves. Holds what the per-SDK partials share:
 * the tracked stream of each open connection (a) and the request info of each OkHttp/Retrofit
 * request, response or body, keyed by identity hash (b).
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkBridge {
    public static final Map<HttpURLConnection, f> a = new ConcurrentHashMap<>();
    public static final Map<Integer, RequestInfo> b = new ConcurrentHashMap<>();

    public static void logWebviewLoadURLRequest(String sdkPackage, WebView webView, String url) {
        Logger.d("SafeDKNetwork", "webview load url request by " + sdkPackage + ": " + url);
    }

    /** The SDK package that made a request and the request's URL. */
    public static class RequestInfo {
        private final String sdkPackage;
        private String url;

        public RequestInfo(String sdkPackage, String url) {
            this.sdkPackage = sdkPackage;
            this.url = url;
        }

        public void a(String url) {
            this.url = url;
        }

        public String a() {
            return sdkPackage;
        }

        public String b() {
            return url;
        }

        @Override
        public String toString() {
            return "RequestInfo{" + sdkPackage + ", " + url + "}";
        }
    }
}
