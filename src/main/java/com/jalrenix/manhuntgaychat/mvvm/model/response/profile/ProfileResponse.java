/*
 * Wraps a profile reply: the profile sits under the "success" key, and any error text comes from
 * BaseErrorResponse.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.profile;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.Profile;

@SuppressWarnings("unused")
public class ProfileResponse extends BaseErrorResponse {
    @Expose
    @SerializedName("success")
    private Profile profile;

    @Override
    public String toString() {
        return "ProfileResponse{" +
                "success=" + profile +
                "} " + super.toString();
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * True only when the error text is non-empty and contains the localized blocked-profile
     * message. The emptiness check runs first, so contains is never called on a null error.
     */
    public boolean isProfileBlocked() {
        return !TextUtils.isEmpty(getError()) && getError().contains(App.getResString(R.string.API_Error_Profile_Blocked));
    }
}
