/*
 * Outer change-email reply whose result is nested under "update_email_address", so both this
 * object and the body it holds can carry an error.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

@SuppressWarnings("unused")
public class ChangeEmailResponse extends BaseErrorResponse {
    @Expose
    @SerializedName("update_email_address")
    private ChangeEmailBodyResponse updateEmailAddress;

    @Override
    public String toString() {
        return "ChangeEmailResponse{" +
                "mUpdateEmailAddress=" + updateEmailAddress +
                "} " + super.toString();
    }

    /**
     * Null when the reply lacks the "update_email_address" object, so check before reading the
     * body.
     */
    public ChangeEmailBodyResponse getUpdateEmailAddress() {
        return updateEmailAddress;
    }
}
