/*
 * A latitude and longitude pair from the geocoding geometry.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.geocoding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {

    /**
     * Boxed Double, so a missing key leaves null, and unboxing it into a double throws a
     * NullPointerException.
     */
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;


    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

}
