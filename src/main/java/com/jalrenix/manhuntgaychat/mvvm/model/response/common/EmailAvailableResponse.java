/*
 * Reply to an email-availability check. isAvailable reads the "isAvailable" key. The "result" flag
 * is only printed by toString, which also appends the base class's error fields.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailAvailableResponse extends BaseErrorResponse {
    @Expose
    @SerializedName("isAvailable")
    private boolean isAvailable;

    @Expose
    @SerializedName("result")
    private boolean mResult;

    @Override
    public String toString() {
        return "EmailAvailableResponse{" +
                "mResult=" + mResult +
                ", mIsAvailable=" + isAvailable +
                "} " + super.toString();
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
