/*
 * Gson model of the user's profile as nested under ProfileDetails, holding identity fields, two
 * sizes of image URL and a list of ImageDetails.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.ImageDetails;

import java.util.ArrayList;
import java.util.List;

public class SuccessProfile {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("unitType")
    @Expose
    private String unitType;
    @SerializedName("trackable")
    @Expose
    private String trackable;
    @SerializedName("appSafeImageUrl")
    @Expose
    private String appSafeImageUrl;
    /**
     * Separate key from appSafeImageUrl, so either URL can be null while the other is set.
     */
    @SerializedName("appSafeImageLargeUrl")
    @Expose
    private String appSafeImageLargeUrl;
    /**
     * Starts as an empty list so a missing imageDetails key yields an empty list, not null; an
     * explicit JSON null still replaces it with null.
     */
    @SerializedName("imageDetails")
    @Expose
    private List<ImageDetails> imageDetails = new ArrayList<>();

    public String getAppSafeImageLargeUrl() {
        return appSafeImageLargeUrl;
    }

    public String getAppSafeImageUrl() {
        return appSafeImageUrl;
    }

    public String getEmail() {
        return email;
    }

    public List<ImageDetails> getImageDetails() {
        return imageDetails;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }
}
