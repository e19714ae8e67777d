/*
 * Top level of a geocoding reply, holding a status string and the list of results.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.geocoding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeoCodeResponse {

    /**
     * Starts as null, not an empty list, so a reply without "results" leaves it null and callers
     * must check before looping.
     */
    @SerializedName("results")
    @Expose
    private List<Result> results = null;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Result> getResults() {
        return results;
    }
}
