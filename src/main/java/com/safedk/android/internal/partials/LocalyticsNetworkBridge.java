/*
 * Replacement entry points for URLConnection, HttpURLConnection and WebView calls under the
 * "com.localytics.android" label. Each logs the call, hands the URL and streams or headers to
 * CreativeInfoManager.a, SafeDKWebAppInterface.a or NetworkBridge, then performs the real call.
 * Input streams opened here may be stored in the shared NetworkBridge.a under their
 * HttpURLConnection. httpUrlConnectionDisconnect removes that entry and calls a() on it before
 * disconnecting, so the two only pair up when both calls go through a bridge that uses that same
 * field.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.SafeDKWebAppInterface;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class LocalyticsNetworkBridge {
    /**
     * The result is the connection's input stream as returned by CreativeInfoManager.a, which also
     * receives the URL and the headers read beforehand.
     */
    public static InputStream urlConnectionGetInputStream(URLConnection urlConnection) throws IOException {
        Logger.d("LocalyticsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/LocalyticsNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        String urlStr = urlConnection.getURL().toString();

        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + urlStr);
        // Headers are captured before the body stream is opened.
        Map<String, List<String>> headers =  urlConnection.getHeaderFields();
        InputStream is = null;
        // Any Throwable, not only an IOException, is caught, logged and rethrown unchanged, so the
        // caller sees the same exception it would see without this wrapper.
        try {
            is = urlConnection.getInputStream();
        } catch (Throwable e) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + e.getMessage());
            throw e;
        }
        is = CreativeInfoManager.a("com.localytics.android", urlStr, is, headers);

        // Tracking needs both an HttpURLConnection and a returned stream of type f; otherwise the
        // stream is returned with no entry in NetworkBridge.a.
        if(urlConnection instanceof HttpURLConnection) {
            if(is instanceof f) {
                f dis = (f)is;
                Logger.d("SafeDKNetwork", "following HttpURLConnection:" + urlConnection + " and stream: " + is);
                HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
                NetworkBridge.a.put(httpURLConnection, dis);
                dis.a(httpURLConnection);
            }
        }
        return is;
    }

    /**
     * The output stream is opened before the URL is read. If opening fails, the exception
     * propagates with no failure log from this method.
     */
    public static OutputStream urlConnectionGetOutputStream(URLConnection urlConnection) throws IOException {
        Logger.d("LocalyticsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/LocalyticsNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        OutputStream out = urlConnection.getOutputStream();
        String url = urlConnection.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);
        out = CreativeInfoManager.a("com.localytics.android", url, out);
        return out;
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection urlConnection) throws IOException {
        Logger.d("LocalyticsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/LocalyticsNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int responseCode = urlConnection.getResponseCode();
        // The check is 200 <= code < 300. A 200 response sends a fresh getInputStream() and the
        // headers to CreativeInfoManager.a, while 301 or 500 skip that step and just return the
        // code.
        if((responseCode >= 200) && (responseCode < 300)) {
            String url = urlConnection.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
            CreativeInfoManager.a("com.localytics.android", url,  urlConnection.getInputStream(), urlConnection.getHeaderFields());
        }

        return responseCode;
    }

    /**
     * The entry is removed before disconnect() and errors are ignored, so the connection is still
     * disconnected even if the tracked stream's a() throws.
     */
    public static void httpUrlConnectionDisconnect(HttpURLConnection urlConnection) {
        Logger.d("LocalyticsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/LocalyticsNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            f dis = NetworkBridge.a.remove(urlConnection);
            if(dis != null) {
                dis.a();
            }
        } catch (Throwable e) { } //ignore

        urlConnection.disconnect();
    }

    /**
     * The URL reaches NetworkBridge and SafeDKWebAppInterface before loadUrl, so both are notified
     * before any loading begins.
     */
    public static void webviewLoadUrl(WebView webView, String url) {
        Logger.d("LocalyticsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/LocalyticsNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url + ", WebView address : " + webView.toString());
        NetworkBridge.logWebviewLoadURLRequest("com.localytics.android", webView, url);
        SafeDKWebAppInterface.a("com.localytics.android", webView, url);
        webView.loadUrl(url);
    }
}
