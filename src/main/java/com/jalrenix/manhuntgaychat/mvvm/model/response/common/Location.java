/*
 * Place record with a name, an id, and latitude and longitude kept as strings from the
 * "locationName", "locationId", "lat" and "lon" keys. It is Serializable, and only the name and id
 * have getters.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location implements Serializable {
    @Expose
    @SerializedName("locationName")
    private String name;

    @Expose
    @SerializedName("locationId")
    private String id;

    @Expose
    @SerializedName("lat")
    private String latitude;

    @Expose
    @SerializedName("lon")
    private String longitude;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
