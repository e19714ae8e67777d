/*
 * Retrofit interface for a geocoding GET that resolves an address to a GeoCodeResponse. The
 * address is marked encoded, so callers must URL-encode it themselves.
 */
package com.jalrenix.manhuntgaychat.repository.network;

import com.jalrenix.manhuntgaychat.mvvm.model.response.geocoding.GeoCodeResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiGeoCodingManager {
    @GET("geocode/json?sensor=false")
    Observable<Response<GeoCodeResponse>> getGeoCode(@Query(value = "address", encoded = true) String location,
                                                     @Query("key") String googleMapsApiKey);
}
