/*
 * Response whose "success" key holds a Settings object, read through getSettings. isSuccess is
 * inherited from BaseErrorResponse and checks only for an empty error.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.Settings;

public class SuccessSettingsResponse extends BaseErrorResponse {
    @Expose
    @SerializedName("success")
    private Settings settings;

    public Settings getSettings() {
        return settings;
    }
}
