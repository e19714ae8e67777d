/*
 * Outer change-password reply whose result is nested under "update_user_password", so both this
 * object and the body can carry an error.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

@SuppressWarnings("unused")
public class ChangePasswordResponse extends BaseErrorResponse {
    @Expose
    @SerializedName("update_user_password")
    private ChangePasswordBodyResponse updateUserPassword;

    @Override
    public String toString() {
        return "ChangePasswordResponse{" +
                "updateUserPassword=" + updateUserPassword +
                "} " + super.toString();
    }

    /**
     * Null when the reply lacks the "update_user_password" object, so check before reading the
     * body.
     */
    public ChangePasswordBodyResponse getUpdateUserPassword() {
        return updateUserPassword;
    }
}
