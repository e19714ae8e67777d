/*
 * Result of a photo upload that gives an image id and a url, which ImageDetails' upload
 * constructor reads. The "success" key is kept here as a plain string, and isSuccess still comes
 * from BaseErrorResponse, which checks only the error field.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

public class UploadPhotoResponse extends BaseErrorResponse {
    @Expose
    @SerializedName("success")
    private String mSuccess;
    @Expose
    @SerializedName("imageId")
    private String imageId;
    @Expose
    @SerializedName("url")
    private String url;

    public String getImageId() {
        return imageId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Unlike UploadChatImageResponse, this leaves out the inherited error fields.
     */
    @Override
    public String toString() {
        return "UploadPhotoResponse{" +
                "mSuccess='" + mSuccess + '\'' +
                ", mImageId='" + imageId + '\'' +
                ", mUrl='" + url + '\'' +
                '}';
    }
}
