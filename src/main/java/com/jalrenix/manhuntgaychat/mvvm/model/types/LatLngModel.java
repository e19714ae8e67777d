/*
 * Serializable coordinate pair that Gson reads from the "lat" and "lon" keys and that converts to
 * and from the Maps LatLng type.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.helpers.JSONHelper;

import java.io.Serializable;

public class LatLngModel implements Serializable {
    @Expose
    @SerializedName("lon")
    private double lon;
    @Expose
    @SerializedName("lat")
    private double lat;

    public LatLngModel() {
    }

    /**
     * The second argument is the longitude and is stored in lon.
     */
    public LatLngModel(double lat, double lng) {
        this.lat = lat;
        this.lon = lng;
    }

    public LatLngModel(LatLng latLng) {
        this.lat = latLng.latitude;
        this.lon = latLng.longitude;
    }

    /**
     * Delegates parsing to JSONHelper and casts the result; the return is marked nullable, so
     * callers must check for null.
     */
    @Nullable
    public static LatLngModel fromJson(String json) {
        return (LatLngModel) JSONHelper.fromJson(json, LatLngModel.class);
    }

    public double getLat() {
        return lat;
    }

    public LatLng toLatLng() {
        return new LatLng(lat, lon);
    }

    public double getLon() {
        return lon;
    }
}
