/*
 * Result of verifying a code. It overrides getMessage and isSuccess so that they read this
 * response's own "message" and "success" keys, not the base class's localized error text and
 * empty-error check.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

public class VerifyCodeResponse extends BaseErrorResponse {
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("messageL7D")
    private String localizedMessage;

    private boolean verified;

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * A success value of false counts as failure even when error is empty, and true counts as
     * success even when error is set.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLocalizedMessage(String localizedMessage) {
        this.localizedMessage = localizedMessage;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
