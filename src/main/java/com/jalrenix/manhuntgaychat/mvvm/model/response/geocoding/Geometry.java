/*
 * The geometry block of a geocoding result. It holds the point location, a location type string
 * and a viewport box; only the location is exposed.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.geocoding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geometry {

    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("location_type")
    @Expose
    private String locationType;
    @SerializedName("viewport")
    @Expose
    private Viewport viewport;

    public Location getLocation() {
        return location;
    }
}
