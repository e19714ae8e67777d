/*
 * Stands between the BeaconsInSpace code and its URL connections, passing opened input streams,
 * output streams and 2xx responses through CreativeInfoManager.a under the package tag shown. An
 * input stream of type f on an HttpURLConnection is stored in NetworkBridge.a, keyed by that
 * connection. httpUrlConnectionDisconnect later removes that entry and calls its a() before
 * disconnecting. The entry is found only for the connection object it was stored under, so both
 * calls must receive the same connection.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class BeaconsInSpaceNetworkBridge {
	public static InputStream urlConnectionGetInputStream(URLConnection thiz) throws IOException {
		Logger.d("BeaconsInSpaceNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BeaconsInSpaceNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
		
		String url = thiz.getURL().toString();
		Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + url);

		// Headers are fetched before the body is opened. If getInputStream then throws, they go
		// unused, because the exception is rethrown.
		Map<String, List<String>> headerFields = thiz.getHeaderFields();

		//Grab inputstream
		InputStream result = null;
		// Errors here are logged and then passed on to the caller.
		try {
			result = thiz.getInputStream();
		} catch (Throwable e) {
			Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + e.getMessage());
			throw e;
		}

		// The caller receives this returned stream in place of the connection's own stream.
		result = CreativeInfoManager.a("com.beaconsinspace.android.beaco", url, result, headerFields);

		boolean isHttpUrlConnection = (thiz instanceof HttpURLConnection);
		boolean isKnownInputStreamType = (result instanceof f);
		if (isHttpUrlConnection && isKnownInputStreamType) {
			Logger.d("SafeDKNetwork", "following HttpURLConnection:" + thiz + " and stream: " + result);
			f knownInputStream = (f)result;
			HttpURLConnection httpUrlConnection = (HttpURLConnection)thiz;
			NetworkBridge.a.put(httpUrlConnection, knownInputStream);
			knownInputStream.a(httpUrlConnection);
		}

		return result;
	}

	public static OutputStream urlConnectionGetOutputStream(URLConnection thiz) throws IOException {
		Logger.d("BeaconsInSpaceNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BeaconsInSpaceNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
		
		// The stream is opened before the URL is read, so a failure to open it propagates with
		// only the entry line logged.
		OutputStream outputStream = thiz.getOutputStream();
		String urlStr = thiz.getURL().toString();
		Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + urlStr);
		// Whatever the caller writes goes to this returned stream, not to the one obtained from
		// the connection.
		return CreativeInfoManager.a("com.beaconsinspace.android.beaco", urlStr, outputStream);
	}

	public static int httpUrlConnectionGetResponseCode(HttpURLConnection thiz) throws IOException {
		Logger.d("BeaconsInSpaceNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BeaconsInSpaceNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
		
		int result = thiz.getResponseCode();
		// Codes from 200 to 299 trigger the extra stream read. For example, 201 does, while 302
		// and 500 return straight away.
		if (result >= 200 && result < 300) {
			String url = thiz.getURL().toString();
			Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
			CreativeInfoManager.a("com.beaconsinspace.android.beaco", url, thiz.getInputStream(), thiz.getHeaderFields());
		}

		return result;
	}
	public static void httpUrlConnectionDisconnect(HttpURLConnection thiz)
	{
		Logger.d("BeaconsInSpaceNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BeaconsInSpaceNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
		
		try {
			Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
			// Removing the entry, rather than reading it, means NetworkBridge.a no longer holds
			// this connection afterwards. A connection that was never registered yields null and
			// is skipped.
			f inputStream = NetworkBridge.a.remove(thiz);	
			if (inputStream != null){
				inputStream.a();
			}

		} catch (Throwable e) {
			// Failures here must not prevent the disconnect below.
		}
		
		// Reached whether or not the cleanup above threw, because that block swallows every
		// Throwable.
		thiz.disconnect();		
	}
}
