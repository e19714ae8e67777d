/*
 * Gson wrapper nested in Success that holds the user's profile as a SuccessProfile under the JSON
 * key success.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileDetails {

    @SerializedName("success")
    @Expose
    private SuccessProfile success;


    public SuccessProfile getSuccess() {
        return success;
    }
    
}
