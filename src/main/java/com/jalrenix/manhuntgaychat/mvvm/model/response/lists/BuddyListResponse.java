/*
 * Generic response wrapper extending BaseErrorResponse whose success object is read as a map from
 * JSON keys to entries of type T.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.lists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

import java.util.HashMap;
import java.util.Map;

public class BuddyListResponse<T> extends BaseErrorResponse {

    /**
     * Starts empty, so callers get an empty map rather than null when the JSON has no success key.
     */
    @SerializedName("success")
    @Expose
    private Map<String, T> success = new HashMap<>();

    public Map<String, T> getSuccess() {
        return success;
    }

}
