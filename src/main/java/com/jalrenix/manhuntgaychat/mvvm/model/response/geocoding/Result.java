/*
 * One geocoding result: address parts, formatted address, geometry, place id and types. This class
 * shares its simple name with the conversation Result in another package, so the import decides
 * which one is used.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.geocoding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    /**
     * Like the other lists here, it starts as null, so it stays null when its key is absent.
     */
    @SerializedName("address_components")
    @Expose
    private List<AddressComponent> addressComponents = null;
    @SerializedName("formatted_address")
    @Expose
    private String formattedAddress;
    @SerializedName("geometry")
    @Expose
    private Geometry geometry;
    @SerializedName("place_id")
    @Expose
    private String placeId;
    @SerializedName("types")
    @Expose
    private List<String> types = null;

    public Geometry getGeometry() {
        return geometry;
    }
}
