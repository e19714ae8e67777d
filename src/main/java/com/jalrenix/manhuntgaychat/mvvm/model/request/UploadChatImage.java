/*
 * Declares three string fields, contents, type and name, that Gson serialises under those same
 * JSON keys.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadChatImage {

    @Expose
    @SerializedName("contents")
    private String contents;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("name")
    private String name;
}
