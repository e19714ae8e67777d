/*
 * Saves session cookies from responses. After the request completes, each Set-Cookie header
 * containing MHSession is collected, and the set is handed to CookieHelper.
 */
package com.jalrenix.manhuntgaychat.repository.interceptor;

import androidx.annotation.NonNull;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.mvvm.helpers.CookieHelper;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * This class is responsible for saving cookies from responses.
 */
public class ReceivedCookiesInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        try {
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                HashSet<String> savedHeaders = new HashSet<>();
                for (String header : originalResponse.headers("Set-Cookie")) {
                    // Other Set-Cookie headers are ignored; when none match, nothing is saved and
                    // the stored cookies stay as they were.
                    if (header.contains("MHSession"))
                        savedHeaders.add(header);
                }

                if (savedHeaders.size() > 0) {
                    CookieHelper.setCookies(savedHeaders);
                }

                Logger.logDebug(this, "OkHttpCookie Saved Headers: " + savedHeaders.size());
            }
        } catch (Throwable t) {
            Logger.logError(t);
        }

        return originalResponse;
    }
}
