/*
 * Gson target for an error body with a timestamp, numeric status, error, message and path. It does
 * not extend BaseErrorResponse, so the base error checks don't apply. Its only behavior is a
 * toString that prints every field, quoting the strings.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorHandlerResponse {
    @Expose
    @SerializedName("timestamp")
    private long timestamp;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("path")
    private String path;

    @Override
    public String toString() {
        return "ErrorHandlerResponse{" +
               "timestamp=" + timestamp +
               ", status=" + status +
               ", error='" + error + '\'' +
               ", message='" + message + '\'' +
               ", path='" + path + '\'' +
               '}';
    }
}
