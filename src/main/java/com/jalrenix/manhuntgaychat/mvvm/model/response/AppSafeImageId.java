/*
 * Gson target holding one public url read from the "_url" key.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSafeImageId {

    @Expose
    @SerializedName("_url")
    public String url;
}
