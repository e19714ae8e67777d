/*
 * Login reply wrapper extending BaseErrorResponse with the Success payload.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

public class LoginResponse extends BaseErrorResponse {

    @SerializedName("success")
    @Expose
    private Success success;

    public Success getSuccess() {
        return success;
    }

    /**
     * False when the JSON had no success key or held null there.
     */
    public boolean hasSuccess() {
        return success != null;
    }
}
