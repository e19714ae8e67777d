/*
 * Adapts an IImageDetails photo to the photo manager's item interface and places it in a zone and
 * at a position within that zone. The interface's width and height slots carry the zone and the
 * position, so getWidth returns the zone and getHeight the position. Border colour, selection and
 * highlight are derived from the photo's approval, size value and visibility.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IAppPhotoManagerItem;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.photomanager.model.IPhotoManagerItem;

public class ImageDetail implements IAppPhotoManagerItem {
    private IImageDetails mImageDetails;
    private int mCurrentZone;
    private int mPositionInZone;

    public ImageDetail(@NonNull IImageDetails imageDetails) {
        mImageDetails = imageDetails;
        // Maps visibility to a zone: public is 0, private 1 and inactive 2, and any other value
        // falls back to 0. A null visibility throws NullPointerException at the string switch.
        switch (mImageDetails.getVisibility()) {
            case "public":
                setCurrentZone(0);
                break;
            case "private":
                setCurrentZone(1);
                break;
            case "inactive":
                setCurrentZone(2);
                break;
            default:
                setCurrentZone(0);
                break;
        }
    }

    public ImageDetail(@NonNull IImageDetails imageDetails, int currentZone, int positionInZone) {
        mImageDetails = imageDetails;
        setCurrentZone(currentZone);
        setPosition(positionInZone);
    }

    @Override
    public IPhotoManagerItem resize(int zone, int height) {
        return new ImageDetail(getImageDetails(), zone, height);
    }

    @Override
    @ColorInt
    public int getBorderColor() {
        @ColorRes
        int borderColorRes;
        // Unapproved photos are always blue; approved ones are yellow for size 3, red for size 5
        // and green for any other size.
        if (getImageDetails().isApproved()) {
            switch (getImageDetails().getSize()) {
                case 3:
                    borderColorRes = R.color.edit_profile_photo_manager_yellow;
                    break;
                case 5:
                    borderColorRes = R.color.edit_profile_photo_manager_red;
                    break;
                default:
                    borderColorRes = R.color.edit_profile_photo_manager_green;
                    break;
            }
        } else {
            borderColorRes = R.color.edit_profile_photo_manager_blue;
        }
        return App.getAppColor(borderColorRes);
    }

    @Override
    public boolean isSelected() {
        // True for size values of 3 or less, so a photo of size 5 is not selected.
        return getImageDetails().getSize() <= 3;
    }

    @Override
    public boolean isHighlighted() {
        // True only for a public photo at position 0 of its zone.
        return "public".equals(getImageDetails().getVisibility()) && getHeight()
                == 0;
    }

    @Override
    public int getWidth() {
        return mCurrentZone;
    }

    @Override
    public void setPosition(int position) {
        mPositionInZone = position;
    }

    @Override
    public int getHeight() {
        return mPositionInZone;
    }

    @Override
    public String getTitle() {
        return getImageDetails().getUrl();
    }

    @Override
    public String getId() {
        // The thumbnail URL serves as the item id, while getTitle returns the main URL.
        return getImageDetails().getThumbnailUrl();
    }

    @Override
    public String toString() {
        return "ImageDetail{" +
                "mCurrentZone=" + mCurrentZone +
                ", mPositionInZone=" + mPositionInZone +
                ", mImageDetails=" + mImageDetails.toString() +
                '}';
    }

    public IImageDetails getImageDetails() {
        return mImageDetails;
    }

    public void setCurrentZone(int currentZone) {
        mCurrentZone = currentZone;
    }
}
