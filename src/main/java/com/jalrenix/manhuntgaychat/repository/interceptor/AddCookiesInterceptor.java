package com.jalrenix.manhuntgaychat.repository.interceptor;

import androidx.annotation.NonNull;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.CookieHelper;

import java.io.IOException;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This class is responsible for adding cookies header to request.
 */
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Logger.logDebug(this, "OkHttpCookie Adding Header: START ------------------->");

        Request request = chain.request();

        Request.Builder builder = request.newBuilder();

        HttpUrl url = request.url();
        Logger.logDebug(this, "OkHttpCookie Adding Header: URL  " + url);
        // the password reset request is sent without cookies
        if (url.toString().contains("/user/pwd/update/")) {
            Logger.logDebug(this, "OkHttpCookie Adding Header: Url is forgot password reset code ");
            Logger.logDebug(this, "OkHttpCookie Adding Header: END WITHOUT ADD HEADER <-------------------");
            return chain.proceed(builder.build());
        }
        // Any failure while picking a cookie is logged and the request still proceeds, just
        // without a Cookie header.
        try {
            // Only the first cookie that contains the session id is added

            Set<String> cookies = CookieHelper.getCookies();
            // Only the first stored cookie containing the current session id is sent. If none
            // matches, or getSessionToken throws AuthorizationException every time, no Cookie header
            // is added.
            for (String cookie : cookies) {
                try {
                    if (cookie.contains(App.getSession().getSessionToken())) {
                        builder.addHeader("Cookie", cookie);
                        Logger.logDebug(this, "OkHttpCookie Adding Header");
                        break;
                    }
                } catch (AuthorizationException e) {
                    Logger.logDebug(this, "OkHttpCookie Adding Header failed = missing session id");
                }
            }

        } catch (Throwable t) {
            Logger.logError(t);
        }

        Logger.logDebug(this, "OkHttpCookie Adding Header: END <-------------------");

        return chain.proceed(builder.build());
    }

}
