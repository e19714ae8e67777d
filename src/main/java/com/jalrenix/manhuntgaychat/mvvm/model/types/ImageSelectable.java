/*
 * Copies a photo's details into an ImageDetails and adds a selection flag, which starts as false.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.ImageDetails;

public class ImageSelectable extends ImageDetails {

    private boolean selected;

    /**
     * The source's thumbnail URL becomes the image id, its index the order id, its size the rating
     * and its full URL the large URL.
     */
    public ImageSelectable(IImageDetails model) {
        setImageId(model.getThumbnailUrl());
        setVisibility(model.getVisibility());
        setOrderId(model.getIndex());
        setRating(model.getSize());
        setUrl(model.getUrl());
        setLargeUrl(model.getFullUrl());
        setApproved(model.isApproved());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
