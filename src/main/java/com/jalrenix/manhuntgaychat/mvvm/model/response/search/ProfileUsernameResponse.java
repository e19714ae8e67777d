/*
 * Holds the profile found by a username search, read from the "success" key; unlike
 * ProfileResponse it inherits no error fields.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.Profile;

@SuppressWarnings("unused")
public class ProfileUsernameResponse {
    @Expose
    @SerializedName("success")
    private Profile profile;

    public Profile getProfile() {
        return profile;
    }
}
