/*
 * Inner body of a change-email reply: the stored address under "new_email_stored", plus its own
 * inherited error fields, so an error may sit here rather than on the outer response.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

public class ChangeEmailBodyResponse extends BaseErrorResponse {
    @Expose
    @SerializedName("new_email_stored")
    private String newEmailStored;

    @Override
    public String toString() {
        return "ChangeEmailBodyResponse{" +
                "mNewEmailStored='" + newEmailStored + '\'' +
                "} " + super.toString();
    }
}
