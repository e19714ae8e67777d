/*
 * Room entity for one image of a profile, stored in image_details and tied to a profile row
 * through a foreign key. It implements IImageDetails, so stored rows can be used wherever the
 * interface is expected, and it fills itself from either an IImageDetails or an ImageDetails
 * response. The fields keep different names from the interface: the thumbnail URL is kept in
 * imageId, the URL in thumbUrl, the full URL in largeUrl, the index in orderId and the size in
 * rating. The getters read back from those same fields, so values copied in are returned
 * unchanged.
 */
package com.jalrenix.manhuntgaychat.repository.database.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.ImageDetails;

/**
 * Deleting a profile row cascades to its images, and the index on profile_entity_id lets those
 * lookups and cascades find the child rows.
 */
@Entity(tableName = "image_details",
        foreignKeys = @ForeignKey(entity = ProfileEntity.class,
                parentColumns = "id",
                childColumns = "profile_entity_id",
                onDelete = ForeignKey.CASCADE),
        indices = @Index(value = "profile_entity_id"))
public class ImageDetailsEntity implements IImageDetails {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long imageDetailsId;
    @ColumnInfo(name = "profile_entity_id")
    private long profileEntityId;

    @ColumnInfo(name = "image_id")
    private String imageId;
    @ColumnInfo(name = "visibility")
    private String visibility;
    @ColumnInfo(name = "order_id")
    private int orderId;
    @ColumnInfo(name = "rating")
    private int rating;
    @ColumnInfo(name = "approved")
    private boolean approved;
    @ColumnInfo(name = "thumb_url")
    private String thumbUrl;
    @ColumnInfo(name = "large_url")
    private String largeUrl;

    /**
     * For null details, nothing changes, including profileEntityId; otherwise it sets the owning
     * profile and overwrites every stored field except the row id, so an existing row can be
     * refreshed in place.
     */
    public void applyDetails(IImageDetails details, long profileId) {
        if (details == null) return;
        profileEntityId = profileId;
        imageId = details.getThumbnailUrl();
        visibility = details.getVisibility();
        orderId = details.getIndex();
        rating = details.getSize();
        approved = details.isApproved();
        thumbUrl = details.getUrl();
        largeUrl = details.getFullUrl();
    }

    /**
     * Uses the same field mapping as applyDetails but leaves profileEntityId untouched, for
     * refreshing an image whose profile link is already set.
     */
    public void copyDetailFields(ImageDetails details) {
        if (details == null) return;
        imageId = details.getThumbnailUrl();
        visibility = details.getVisibility();
        orderId = details.getIndex();
        rating = details.getSize();
        approved = details.isApproved();
        thumbUrl = details.getUrl();
        largeUrl = details.getFullUrl();
    }

    /**
     * The null check runs first, so a null response leaves the profile link as it was; otherwise
     * the link is set and the field copy is delegated to copyDetailFields.
     */
    public void copyDetailsForProfile(ImageDetails details, long profileId) {
        if (details == null) return;
        profileEntityId = profileId;
        copyDetailFields(details);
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

    public long getImageDetailsId() {
        return imageDetailsId;
    }

    public long getProfileEntityId() {
        return profileEntityId;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setImageDetailsId(long imageDetailsId) {
        this.imageDetailsId = imageDetailsId;
    }

    @Override
    public String getUrl() {
        return thumbUrl;
    }

    @Nullable
    @Override
    public String getVisibility() {
        return visibility;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    @Override
    public String getThumbnailUrl() {
        return imageId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setProfileEntityId(long profileEntityId) {
        this.profileEntityId = profileEntityId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    @Override
    public String getFullUrl() {
        return largeUrl;
    }

    /**
     * True only when the thumbnail URL, URL and full URL are all non-empty; TextUtils.isEmpty
     * treats null and empty strings alike, so a single missing value, such as a null largeUrl,
     * makes it false.
     */
    @Override
    public boolean isDefault() {
        return !TextUtils.isEmpty(imageId) &&
                !TextUtils.isEmpty(thumbUrl) &&
                !TextUtils.isEmpty(largeUrl);
    }
}
