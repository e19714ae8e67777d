/*
 * Gson model of the email verification result. Only the address and the result text have getters,
 * and isDeliverable derives the verdict from the success flag and the result.
 */
package com.jalrenix.manhuntgaychat.repository.bouncify.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {

    @SerializedName("email")
    private String emailAddress;

    @SerializedName("user")
    private String user;

    @SerializedName("domain")
    private String domain;

    @SerializedName("success")
    private Boolean success;

    @SerializedName("result")
    private String result;

    @SerializedName("message")
    private String message;

    @SerializedName("role")
    private Integer role;

    @SerializedName("free_email")
    private Integer freeEmail;

    @SerializedName("disposable")
    private Integer disposable;

    @SerializedName("accept_all")
    private Integer acceptAll;

    @SerializedName("spamtrap")
    private Integer spamtrap;

    /**
     * True only when success is true and result is exactly "deliverable"; any other text, such as
     * "undeliverable", gives false.
     */
    public boolean isDeliverable() {
        if (!success) {
            return false;
        }

        final String result = getResult();
        // TextUtils.isEmpty covers both null and an empty string before the comparison.
        if (TextUtils.isEmpty(result)) {
            return false;
        }

        return "deliverable".equals(result);
    }

    public String getEmail() {
        return emailAddress;
    }

    public String getResult() {
        return result;
    }
}
