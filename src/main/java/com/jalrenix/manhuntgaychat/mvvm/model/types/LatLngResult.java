/*
 * Result of a location lookup, holding coordinates, whether a place was found and an optional
 * message; it is Serializable.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

@SuppressWarnings("CanBeFinal")
public class LatLngResult implements Serializable {
    private double latitude;
    private double longitude;
    private boolean found;
    @Nullable
    private String message;

    public LatLngResult(LatLng latLng, boolean found, @Nullable String message) {
        super();
        // A null LatLng leaves both coordinates at 0, so toLatLng then returns 0,0; check isFound
        // before using the position.
        if (latLng != null) {
            this.latitude = latLng.latitude;
            this.longitude = latLng.longitude;
        }
        this.found = found;
        this.message = message;
    }

    /**
     * Unlike the constructor, this has no null check, so a null LatLng throws
     * NullPointerException.
     */
    public void setLatLng(LatLng latLng) {
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }

    /**
     * Leaves latitude and longitude at 0.
     */
    public LatLngResult(boolean found, @Nullable String message) {
        this.found = found;
        this.message = message;
    }

    public double getLatitude() {
        return latitude;
    }

    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }

    public double getLongitude() {
        return longitude;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public boolean isFound() {
        return found;
    }

    public void setFound(boolean found) {
        this.found = found;
    }
}
