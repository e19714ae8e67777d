/*
 * Wraps URLConnection calls for the org.altbeacon.beacon package so that each response body passes
 * through CreativeInfoManager.a, tagged with that package name. urlConnectionGetInputStream logs
 * the URL, reads the headers, opens the stream and returns whatever that call hands back.
 * httpUrlConnectionGetResponseCode does the same for success codes but returns only the code.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class AndroidBeaconLibraryNetworkBridge {
	public static InputStream urlConnectionGetInputStream(URLConnection thiz) throws IOException {
		Logger.d("AndroidBeaconLibraryNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AndroidBeaconLibraryNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
		
		String url = thiz.getURL().toString();
		Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + url);

		// Headers are read before the body stream.
		Map<String, List<String>> headerFields = thiz.getHeaderFields();

		//Grab inputstream
		InputStream result = null;
		// A failure to open the stream is logged and then rethrown to the caller.
		try {
			result = thiz.getInputStream();
		} catch (Throwable e) {
			Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + e.getMessage());
			throw e;
		}

		// The stream returned here replaces the one from the connection, so the caller reads from
		// it rather than from the raw stream.
		result = CreativeInfoManager.a("org.altbeacon.beacon", url, result, headerFields);

		boolean isHttpUrlConnection = (thiz instanceof HttpURLConnection);
		boolean isKnownInputStreamType = (result instanceof f);
		// The stream is recorded in NetworkBridge.a, keyed by the connection, and then given that
		// connection only when both checks pass. Any other result is returned unchanged.
		if (isHttpUrlConnection && isKnownInputStreamType) {
			Logger.d("SafeDKNetwork", "following HttpURLConnection:" + thiz + " and stream: " + result);
			f knownInputStream = (f)result;
			HttpURLConnection httpUrlConnection = (HttpURLConnection)thiz;
			NetworkBridge.a.put(httpUrlConnection, knownInputStream);
			knownInputStream.a(httpUrlConnection);
		}

		return result;
	}

	public static int httpUrlConnectionGetResponseCode(HttpURLConnection thiz) throws IOException {
		Logger.d("AndroidBeaconLibraryNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AndroidBeaconLibraryNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
		
		int result = thiz.getResponseCode();
		// Only codes from 200 to 299 pass. For example, 204 is handled, while 199 and 304 are
		// skipped. The stream opened inside this branch is never returned to the caller, only the
		// code.
		if (result >= 200 && result < 300) {
			String url = thiz.getURL().toString();
			Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
			CreativeInfoManager.a("org.altbeacon.beacon", url, thiz.getInputStream(), thiz.getHeaderFields());
		}

		return result;
	}		
}
