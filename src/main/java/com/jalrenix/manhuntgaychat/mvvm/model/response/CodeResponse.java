/*
 * Gson target holding a string read from the "code" key, with no accessor.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeResponse {
    @Expose
    @SerializedName("code")
    private String code;
}
