/*
 * Gson model for one entry of a tracking list, holding profile, location and track-date values
 * from the JSON keys named in each SerializedName. Only the username, image URL and trackDateTS
 * are exposed by getters.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.lists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Track {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * Height, cockLength and cockGirth arrive as strings here, unlike the long height in Buddy.
     */
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("cockLength")
    @Expose
    private String cockLength;
    @SerializedName("cockGirth")
    @Expose
    private String cockGirth;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("trackDate")
    @Expose
    private String trackDate;
    @SerializedName("trackDateTS")
    @Expose
    private long trackDateTS;
    @SerializedName("appSafeImageUrl")
    @Expose
    private String appSafeImageUrl;
    @SerializedName("isOnline")
    @Expose
    private long isOnline;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("headline")
    @Expose
    private String headline;
    @SerializedName("bodyText")
    @Expose
    private String bodyText;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives (a map, list, string,
     * double, boolean or null) without failing; note the capitalised key.
     */
    @SerializedName("Neighborhood")
    @Expose
    private Object Neighborhood;
    @SerializedName("unlocked")
    @Expose
    private boolean unlocked;

    public String getAppSafeImageUrl() {
        return appSafeImageUrl;
    }

    public long getTrackDateTS() {
        return trackDateTS;
    }

    public String getUsername() {
        return username;
    }
}
