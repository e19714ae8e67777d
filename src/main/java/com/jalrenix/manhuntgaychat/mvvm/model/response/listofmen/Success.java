/*
 * One page of profiles in a list of men. It holds the Guy entries and a hasMore flag that tells
 * the caller whether to request the next page.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.listofmen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Success {

    @SerializedName("hasMore")
    @Expose
    private boolean hasMore;
    @SerializedName("guys")
    @Expose
    private List<Guy> guys = new ArrayList<>();

    public List<Guy> getGuys() {
        return guys;
    }

    public boolean hasMoreGuys() {
        return hasMore;
    }
}
