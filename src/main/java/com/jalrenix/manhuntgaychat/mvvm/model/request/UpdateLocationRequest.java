/*
 * Turns an optional LatLng into a small JSON object with "lat" and "lon" values written as
 * strings. toParams wraps that JSON as the "location" form value next to a fixed "locationType" of
 * "mobile". If no location is set, or JSON building fails, the value is an empty object "{}".
 */
package com.jalrenix.manhuntgaychat.mvvm.model.request;

import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateLocationRequest {
    @Nullable private LatLng location;

    public String toJson() {
        try {
            if (location == null)
                return new JSONObject().toString();

            JSONObject geoJSON = new JSONObject();
            // The coordinates are put in as strings, not numbers. For example, a latitude of 40.5
            // is written as "lat":"40.5".
            geoJSON.put("lat", String.valueOf(location.latitude));
            geoJSON.put("lon", String.valueOf(location.longitude));
            return geoJSON.toString();
        } catch (JSONException e) {
            // A JSON error gives the same "{}" as a missing location, so toJson never returns
            // null.
            return new JSONObject().toString();
        }
    }

    @Nullable
    public Map<String,String> toParams() {
        try {
            Map<String,String> map = new HashMap<>();
            // The JSON text is sent as a single form value. It is not split into separate lat and
            // lon parameters.
            map.put("location", toJson());
            map.put("locationType", "mobile");
            return map;
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    public void setLocation(@Nullable LatLng location) {
        this.location = location;
    }
}
