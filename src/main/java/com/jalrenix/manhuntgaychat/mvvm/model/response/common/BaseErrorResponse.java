package com.jalrenix.manhuntgaychat.mvvm.model.response.common;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response classes extend this for the shared error fields. A null or empty "error" string means
 * no error.
 */
public class BaseErrorResponse {

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("errorL7D")
    private String errorLocalized;

    @Expose
    @SerializedName("statusCode")
    private int statusCode;

    @Expose
    @SerializedName("statusMessage")
    private String statusMessage;

    /**
     * True when the status code is 401 or the error text reports an authentication failure.
     */
    public boolean isUnauthorized() {
        // The 401 check needs no error text. The substring checks are case-sensitive, so
        // "Authentication failed" would not match.
        return statusCode == 401 ||
                (!TextUtils.isEmpty(error) &&
                (error.contains("authentication required") ||
                        error.contains("CSRF attack") ||
                        error.contains("Authentication Failed")));
    }

    public String getError() {
        return error;
    }

    public String getErrorLocalized() {
        return errorLocalized;
    }

    /**
     * Readable text for the user: the localized error text here; responses that carry their own
     * message return that instead.
     */
    public String getMessage() {
        return errorLocalized;
    }

    /**
     * Without an error the call succeeded; responses with a success field decide by it instead.
     */
    public boolean isSuccess() {
        return isErrorEmpty();
    }

    /**
     * hasError and isErrorEmpty are exact opposites, and null and "" both count as no error.
     */
    public boolean hasError() {
        return !TextUtils.isEmpty(error);
    }

    public boolean isErrorEmpty() {
        return TextUtils.isEmpty(error);
    }

    @Override
    public String toString() {
        return "BaseErrorResponse{" +
                "mError='" + error + '\'' +
                ", mErrorL7D='" + errorLocalized + '\'' +
                ", mStatusCode=" + statusCode +
                ", mStatusMessage='" + statusMessage + '\'' +
                '}';
    }
}
