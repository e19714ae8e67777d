package com.jalrenix.manhuntgaychat.repository.bouncify.network;

import com.jalrenix.manhuntgaychat.repository.bouncify.response.AuthResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Bouncify email verification, relative to the v1 base URL that DataManager sets.
 */
public interface BouncifyApiService {

    /**
     * Wrapped in Response, so HTTP error codes arrive as items rather than errors. The API key
     * travels as a query parameter.
     */
    @GET("verify")
    Observable<Response<AuthResponse>> validateEmail(@Query("email") String email,
                                                     @Query("apikey") String apiKey);
}
