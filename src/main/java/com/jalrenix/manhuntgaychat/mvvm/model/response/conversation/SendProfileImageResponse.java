/*
 * Gson model of the reply to sending a profile image. It carries a success flag and a count of
 * conversations left.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.conversation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

public class SendProfileImageResponse extends BaseErrorResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("conversationsLeft")
    @Expose
    private int conversationsLeft;

    /**
     * Overrides the inherited check so the result comes only from the "success" key. It is false
     * when that key is absent.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }
}
