/*
 * Extends BaseErrorResponse for responses whose "success" key holds a string, counting any
 * non-empty value as success.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.common;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuccessResponse extends BaseErrorResponse {

    @SerializedName("success")
    @Expose
    private String mSuccess;

    @Override
    public boolean isSuccess() {
        // TextUtils.isEmpty is true for null and "", so "ok" or "0" count as success, while a
        // missing key or "" do not.
        return !TextUtils.isEmpty(mSuccess);
    }

    @Override
    public String toString() {
        return "SuccessResponse{" +
                "mSuccess='" + mSuccess + '\'' +
                "} " + super.toString();
    }
}
