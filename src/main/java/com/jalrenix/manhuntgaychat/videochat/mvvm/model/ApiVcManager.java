/*
 * Declares two push-token calls to the video chat server as GET requests, each taking clientid,
 * token and os query parameters and returning an RxJava Observable of the raw response. Creator
 * builds a new client on each create2 call. That client has 60-second read and connect timeouts,
 * body-level network logging and the RxJava 2 call adapter, and uses VCConstants.BASE_URL as its
 * root.
 */
package com.jalrenix.manhuntgaychat.videochat.mvvm.model;

import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Push notification
 */
public interface ApiVcManager {
    /**
     * Wrapping the body in Response lets the subscriber see the HTTP status, since non-2xx replies
     * then arrive through onNext rather than as errors.
     */
    @GET("pushRegister")
    Observable<Response<ResponseBody>> registerPush(@Query("clientid") String clientId,
                                                    @Query("token") String token,
                                                    @Query("os") String deviceOs);

    @GET("pushUnregister")
    Observable<Response<ResponseBody>> unregisterPush(@Query("clientid") String clientId,
                                                      @Query("token") String token,
                                                      @Query("os") String deviceOs);

    class Creator {
        public static ApiVcManager create2() {
            // configured but never attached to the Retrofit builder
            GsonBuilder gsonBuilder = new GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .excludeFieldsWithoutExposeAnnotation();
            HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
            // A BODY-level network interceptor logs headers and full request and response bodies
            // for each call.
            OkHttpClient okHttp = new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(logLevel))
                    .build();
            // No converter factory is added, so only return types built on ResponseBody, like the
            // two above, can be produced.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(VCConstants.BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttp)
                    .build();
            // Each call builds a new OkHttpClient and Retrofit instance, and VCHelper calls this
            // once per request.
            return retrofit.create(ApiVcManager.class);
        }
    }
}
