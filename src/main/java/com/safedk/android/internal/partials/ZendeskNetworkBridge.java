/*
 * Intercepts WebView HTML loading and OkHttp and Retrofit calls under the "com.zendesk" label,
 * logging each one and performing the real call afterwards. The call wrappers record a
 * NetworkBridge.RequestInfo in the shared NetworkBridge.b, keyed by System.identityHashCode of the
 * Request. okhttp3Response_body moves any entry found under the Response's identity hash to the
 * ResponseBody's hash. retrofitExceptionCatchingRequestBody_source looks up the body's hash and,
 * on a hit, passes the source through CreativeInfoManager.a. Each bookkeeping step sits in a try
 * that logs and swallows any Throwable, so a tracking failure does not stop the real call.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.SafeDKWebAppInterface;
import com.safedk.android.utils.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class ZendeskNetworkBridge {

    /**
     * The baseUrl, not the page data, goes first to CreativeInfoManager.a, while
     * SafeDKWebAppInterface.a gets the data; both run before the WebView loads.
     */
    public static void webviewLoadDataWithBaseURL(WebView webView, String baseUrl, String data, String mimeType,
                                                  String encoding, String historyUrl) {
        Logger.d("ZendeskNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/ZendeskNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        Logger.d("SafeDKNetwork", "webviewLoadDataWithBaseURL: " + baseUrl + ", WebView address : " + webView.toString());
        CreativeInfoManager.a(baseUrl, data, webView, "com.zendesk");
        SafeDKWebAppInterface.a("com.zendesk", webView, data);
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public static Response okhttp3CallExecute(Call call)
            throws IOException {
        Logger.d("ZendeskNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/ZendeskNetworkBridge;->okhttp3CallExecute(Lokhttp3/Call;)Lokhttp3/Response;");

        try {
            Request request = call.request();
            // identityHashCode keys on the Request object itself, not its content, so two equal
            // requests built separately get separate entries, while the same Request object seen
            // twice reuses one.
            int requestId = System.identityHashCode(request);
            String url = request.url().toString();
            NetworkBridge.RequestInfo info = NetworkBridge.b.get(requestId);
            // A missing entry gets a new RequestInfo with the label and URL; an existing one is
            // updated through a(url) and then put back under the same key.
            if (info == null) {
                info = new NetworkBridge.RequestInfo("com.zendesk", url);
            } else {
                info.a(url);
            }
            NetworkBridge.b.put(requestId, info);
            Logger.d("SafeDKNetwork", "retrofitCall_execute request id:" + requestId
                    + ", RequestInfo:" + info);
        } catch (Throwable t) {
            Logger.d("SafeDKNetwork", "retrofit|okhttp3 okhttp3.Call execute error " + t.getMessage());
        }
        // execute() runs outside the try, so its IOException reaches the caller, and it runs even
        // when the bookkeeping above threw.
        return call.execute();
    }

    /**
     * Uses the same bookkeeping as okhttp3CallExecute, done before enqueue, so the entry is in
     * place before the callback can run.
     */
    public static void okhttp3CallEnqueue(Call call, Callback callback) {
        Logger.d("ZendeskNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/ZendeskNetworkBridge;->okhttp3CallEnqueue(Lokhttp3/Call;Lokhttp3/Callback;)V");

        try {
            Request request = call.request();
            int requestId = System.identityHashCode(request);
            String url = request.url().toString();
            NetworkBridge.RequestInfo info = NetworkBridge.b.get(requestId);
            if (info == null) {
                info = new NetworkBridge.RequestInfo("com.zendesk", url);
            } else {
                info.a(url);
            }
            NetworkBridge.b.put(requestId, info);
            Logger.d("SafeDKNetwork", "retrofitokhttp3Call_enqueue request id:" + requestId
                    + ", RequestInfo:" + info);
        } catch (Throwable t) {
            Logger.d("SafeDKNetwork", "retrofit|okhttp3.Call enqueue error " + t.getMessage());
        }
        call.enqueue(callback);
    }

    public static ResponseBody okhttp3Response_body(Response response) {
        Logger.d("ZendeskNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/ZendeskNetworkBridge;->okhttp3Response_body(Lokhttp3/Response;)Lokhttp3/ResponseBody;");

        // The body is fetched first and returned unchanged; only the key of the tracking entry
        // changes.
        ResponseBody body = response.body();
        try {
            int responseId = System.identityHashCode(response);
            // This is a remove, not a get: the entry leaves the Response key and is re-added under
            // the body's identity hash, so a second call on the same Response finds nothing to
            // move.
            NetworkBridge.RequestInfo requestInfo = NetworkBridge.b.remove(Integer.valueOf(responseId));
            Logger.d("SafeDKNetwork", "retrofitokhttp3Response_body response id " + responseId + ", info " + requestInfo);
            if(requestInfo != null) {
                int responseBodyId = System.identityHashCode(body);
                NetworkBridge.b.put(responseBodyId, requestInfo);
                Logger.d("SafeDKNetwork", "retrofitokhttp3Response_body, removing response Id:" + responseId
                        + ", adding  responseBodyId:" + responseBodyId
                        + ", RequestInfo:" + requestInfo);
            }
        } catch (Throwable t) {
            Logger.d("SafeDKNetwork", "retrofitokhttp3Response_body error " + t.getMessage());
        }

        return body;
    }

    /**
     * Retrofit counterpart of okhttp3CallExecute with the same key and create-or-update rule; the
     * call's IOException still reaches the caller because execute() sits outside the try.
     */
    public static <T> retrofit2.Response<T> retrofitCall_execute(retrofit2.Call<T> call) throws IOException {
        Logger.d("ZendeskNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/ZendeskNetworkBridge;->retrofitCall_execute(Lretrofit2/Call;)Lretrofit2/Response;");
        try {
            Request request = call.request();
            int requestId = System.identityHashCode(request);
            NetworkBridge.RequestInfo info = NetworkBridge.b.get(requestId);
            String url = request.url().toString();
            if (info == null) {
                info = new NetworkBridge.RequestInfo("com.zendesk", url);
            } else {
                info.a(url);
            }
            NetworkBridge.b.put(requestId, info);
            Logger.d("SafeDKNetwork", "retrofitCall_execute request id:" + requestId
                    + ", RequestInfo:" + info);
        } catch (Throwable t) {
            Logger.d("SafeDKNetwork", "retrofitCall_execute error " + t.getMessage());
        }
        return call.execute();
    }

    /**
     * Retrofit enqueue variant: the entry is written before call.enqueue, and any failure in that
     * step is logged without stopping the enqueue.
     */
    public static <T> void retrofitCall_enqueue(retrofit2.Call<T> call, retrofit2.Callback<T> callback) {
        Logger.d("ZendeskNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/ZendeskNetworkBridge;->retrofitCall_enqueue(Lretrofit2/Call;Lretrofit2/Callback;)V");
        try {
            Request request = call.request();
            int requestId = System.identityHashCode(request);
            NetworkBridge.RequestInfo info = NetworkBridge.b.get(requestId);
            String url = request.url().toString();
            if (info == null) {
                info = new NetworkBridge.RequestInfo("com.zendesk", url);
            } else {
                info.a(url);
            }
            NetworkBridge.b.put(requestId, info);
            Logger.d("SafeDKNetwork", "retrofitCall_enqueue request id:" + requestId
                    + ", RequestInfo:" + info);
        } catch (Throwable t) {
            Logger.d("SafeDKNetwork", "retrofitCall_enqueue error " + t.getMessage());
        }
        call.enqueue(callback);
    }

    public static BufferedSource retrofitExceptionCatchingRequestBody_source(ResponseBody responseBody) {
        Logger.d("ZendeskNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/ZendeskNetworkBridge;->retrofitExceptionCatchingRequestBody_source(Lokhttp3/ResponseBody;)Lokio/BufferedSource;");

        // The source is taken first, so when no entry matches, or on any error, the caller gets
        // responseBody.source() unchanged.
        BufferedSource result = responseBody.source();
        try {
            int responseBodyId = System.identityHashCode(responseBody);
            Logger.d("SafeDKNetwork", "retrofit|retrofitExceptionCatchingRequestBody_source bodyId " + responseBodyId + " retroReq " + NetworkBridge.b);
            // Using get rather than remove leaves the entry in NetworkBridge.b, so repeated calls
            // for the same body find it again.
            NetworkBridge.RequestInfo requestInfo = NetworkBridge.b.get(responseBodyId);
            if(requestInfo != null) {
                // requestInfo.a() and b() supply the first two arguments, and the source returned
                // here replaces the original one for the caller.
                result = CreativeInfoManager.a(requestInfo.a(), requestInfo.b(), result, responseBodyId);
                Logger.d("SafeDKNetwork", "retrofit|retrofitExceptionCatchingRequestBody_source found responseBodyId:" + responseBodyId
                        + ", RequestInfo:" + requestInfo + ", returning Source: " + result);
            }
        } catch (Throwable t) {
            Logger.d("SafeDKNetwork", "retrofit|retrofitExceptionCatchingRequestBody_source error " + t.getMessage());
        }
        return result;
    }
}
