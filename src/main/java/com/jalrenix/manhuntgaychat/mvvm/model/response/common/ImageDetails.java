/*
 * Profile image record that implements IImageDetails over Gson-mapped fields, or is built right
 * after an upload from an UploadPhotoResponse. The interface getters map onto fields with
 * different names: getIndex returns orderId, getSize returns rating, getThumbnailUrl returns the
 * image id rather than a url, and getFullUrl returns largeUrl.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.response.UploadPhotoResponse;

public class ImageDetails implements IImageDetails {
    @Expose
    @SerializedName("orderId")
    private int orderId;

    @Expose
    @SerializedName("rating")
    private int rating;

    @Expose
    @SerializedName("approved")
    private boolean approved;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("largeUrl")
    private String largeUrl;

    @Expose
    @SerializedName("imageId")
    private String imageId;

    @Expose
    @SerializedName("visibility")
    private String visibility;

    /**
     * Leaves every field at its default so that Gson can fill them in.
     */
    public ImageDetails() {
    }

    /**
     * A fresh upload starts unapproved and uses the single returned url for both url and largeUrl.
     * orderId and rating stay 0, because nothing here sets them.
     */
    public ImageDetails(UploadPhotoResponse response, String visibility) {
        setImageId(response.getImageId());
        setApproved(false);
        setUrl(response.getUrl());
        setLargeUrl(response.getUrl());
        setVisibility(visibility);
    }

    @Override
    public int getIndex() {
        return orderId;
    }

    @Override
    public int getSize() {
        return rating;
    }

    @Override
    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getVisibility() {
        return visibility;
    }

    @Override
    public String getThumbnailUrl() {
        return imageId;
    }

    @Override
    public String getFullUrl() {
        return largeUrl;
    }

    /**
     * Returns true for every instance, whatever its fields hold.
     */
    @Override
    public boolean isDefault() {
        return true;
    }

    @Override
    public String toString() {
        return "ImageDetails{" +
                "imageId='" + imageId + '\'' +
                ", visibility='" + visibility + '\'' +
                ", orderId=" + orderId +
                ", rating=" + rating +
                ", approved=" + approved +
                ", url='" + url + '\'' +
                ", largeUrl='" + largeUrl + '\'' +
                '}';
    }
}
