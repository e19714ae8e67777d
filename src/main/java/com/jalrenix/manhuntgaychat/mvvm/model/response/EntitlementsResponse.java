/*
 * Response whose "success" key holds an Entitlements object, read through getEntitlements. The
 * error fields and isSuccess are inherited from BaseErrorResponse, so success is judged by the
 * error text, not by this object.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.login.Entitlements;

public class EntitlementsResponse extends BaseErrorResponse {
    @Expose
    @SerializedName("success")
    private Entitlements entitlements;

    public Entitlements getEntitlements() {
        return entitlements;
    }
}
