/*
 * Extends BaseErrorResponse for responses whose "success" key is a JSON boolean, overriding
 * isSuccess and getMessage to return the decoded flag and message; a missing key gives false or
 * null.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuccessBooleanResponse extends BaseErrorResponse {

    @SerializedName("success")
    @Expose
    private boolean mSuccess;
    @SerializedName("message")
    @Expose
    private String mMessage;

    @Override
    public boolean isSuccess() {
        return mSuccess;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    @Override
    public String toString() {
        // Lists this class's two fields, then appends the superclass's toString.
        return "SuccessBooleanResponse{" +
                "mSuccess=" + mSuccess +
                ", mMessage='" + mMessage + '\'' +
                "} " + super.toString();
    }
}
