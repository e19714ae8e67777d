/*
 * Inner body of a change-password reply, carrying the boolean "new_password_stored" and its own
 * error fields; toString wraps the boolean in quotes even though the JSON value is not a string.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

@SuppressWarnings("unused")
public class ChangePasswordBodyResponse extends BaseErrorResponse {
    @Expose
    @SerializedName("new_password_stored")
    private boolean newPasswordStored;

    @Override
    public String toString() {
        return "ChangePasswordBodyResponse{" +
                "mNewPasswordStored='" + newPasswordStored + '\'' +
                "} " + super.toString();
    }
}
