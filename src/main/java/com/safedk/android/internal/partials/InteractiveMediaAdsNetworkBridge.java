/*
 * Replacement entry points for URLConnection, HttpURLConnection and WebView calls under the
 * "com.google.ads.interactivemedia.v3" label. Each logs the call, hands the URL, streams, headers
 * or page data to CreativeInfoManager.a, SafeDKWebAppInterface.a or NetworkBridge, and then
 * performs the real operation. Streams given back to callers are the ones CreativeInfoManager.a
 * returns, which need not be the raw connection streams. urlConnectionGetInputStream and
 * httpUrlConnectionDisconnect share NetworkBridge.a: the first may store an f stream under its
 * HttpURLConnection, and the second removes it and calls its a() before disconnecting.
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

public class InteractiveMediaAdsNetworkBridge {

    /**
     * The result is the connection's input stream as returned by CreativeInfoManager.a, which also
     * receives the URL string and the headers read before the stream was opened.
     */
    public static InputStream urlConnectionGetInputStream(URLConnection urlConnection) throws IOException {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        String urlStr = urlConnection.getURL().toString();

        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + urlStr);
        // Headers are read before the body stream.
        Map<String, List<String>> headers =  urlConnection.getHeaderFields();
        InputStream is = null;
        // A failure to open the stream is logged and then passed on to the caller.
        try {
            is = urlConnection.getInputStream();
        } catch (IOException e) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + e.getMessage());
            throw e;
        }
        is = CreativeInfoManager.a("com.google.ads.interactivemedia.v3", urlStr, is, headers);

        // Tracking needs both an HttpURLConnection and a returned stream of type f; a plain
        // URLConnection, or any other stream type, is returned with no entry in NetworkBridge.a.
        if(urlConnection instanceof HttpURLConnection) {
            if(is instanceof f) {
                f dis = (f)is;
                Logger.d("SafeDKNetwork", "following HttpURLConnection:" + urlConnection + " and stream: " + is);
                HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
                // The stored entry is what httpUrlConnectionDisconnect looks up later. The f
                // stream is also handed the same connection after the put.
                NetworkBridge.a.put(httpURLConnection, dis);
                dis.a(httpURLConnection);
            }
        }
        return is;
    }


    /**
     * Returns the connection's output stream as passed through CreativeInfoManager.a, so the
     * caller's writes go to whatever that call hands back.
     */
    public static OutputStream urlConnectionGetOutputStream(URLConnection urlConnection) throws IOException {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        // As on the input side, a failure here reaches the caller unchanged.
        OutputStream out = urlConnection.getOutputStream();
        String url = urlConnection.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);
        out = CreativeInfoManager.a("com.google.ads.interactivemedia.v3", url, out);
        return out;
    }


    /**
     * Reads the status code. Only codes from 200 through 299 trigger the extra step, which opens
     * the input stream again and passes it with the headers to CreativeInfoManager.a; the value
     * returned there is not kept.
     */
    public static int httpUrlConnectionGetResponseCode(HttpURLConnection urlConnection) throws IOException {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int responseCode = urlConnection.getResponseCode();
        // For example, 204 passes this check, while 304 or 404 return the code with nothing else
        // done.
        if((responseCode >= 200) && (responseCode < 300)) {
            String url = urlConnection.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
            CreativeInfoManager.a("com.google.ads.interactivemedia.v3", url,  urlConnection.getInputStream(), urlConnection.getHeaderFields());
        }

        return responseCode;
    }


    /**
     * The tracked stream is removed and notified before disconnect(). Any Throwable from that step
     * is swallowed, so a failure there does not stop the connection from being disconnected.
     */
    public static void httpUrlConnectionDisconnect(HttpURLConnection urlConnection) {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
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
     * The URL is reported to NetworkBridge.logWebviewLoadURLRequest and SafeDKWebAppInterface.a
     * before loadUrl runs, so both see the request before the WebView starts loading.
     */
    public static void webviewLoadUrl(WebView webView, String url) {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url + ", WebView address : " + webView.toString());
        NetworkBridge.logWebviewLoadURLRequest("com.google.ads.interactivemedia.v3", webView, url);
        SafeDKWebAppInterface.a("com.google.ads.interactivemedia.v3", webView, url);
        webView.loadUrl(url);
    }

    /**
     * Unlike webviewLoadUrl, the raw data string goes to CreativeInfoManager.a, with the label
     * passed as both its first and last argument. SafeDKWebAppInterface.a also gets the data
     * before the WebView loads it.
     */
    public static void webviewLoadData(WebView webView, String data, String mimeType, String encoding) {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->webviewLoadData(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "webviewLoadData invoked , WebView address : " + webView.toString() + ", data=" + data);
        CreativeInfoManager.a("com.google.ads.interactivemedia.v3", data, webView, "com.google.ads.interactivemedia.v3");
        SafeDKWebAppInterface.a("com.google.ads.interactivemedia.v3", webView, data);
        webView.loadData(data, mimeType, encoding);
    }
}
