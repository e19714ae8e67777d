/*
 * Gson wrapper whose "success" key holds the page of guys. It extends the shared error response,
 * so the same object carries either the data or the error fields.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.listofmen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

public class ListOfMenResponse extends BaseErrorResponse {

    @SerializedName("success")
    @Expose
    private Success success;

    /**
     * Returns null when the reply has no "success" object, so callers check for null before
     * reading guys.
     */
    public Success getSuccess() {
        return success;
    }

}
