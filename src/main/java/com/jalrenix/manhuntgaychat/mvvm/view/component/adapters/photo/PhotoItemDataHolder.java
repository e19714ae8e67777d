/*
 * Pairs an image's details with a HOLDER_TYPE that decides whether the image is shown opened or
 * closed. The type's code is reported as the RecyclerView view type.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder;

public class PhotoItemDataHolder extends AbstractDataHolder<IImageDetails> {

    private HOLDER_TYPE type;

    /**
     * The single-argument form marks the image as OPENED_PHOTO.
     */
    public PhotoItemDataHolder(@NonNull IImageDetails imageDetails) {
        super(imageDetails);
        type = HOLDER_TYPE.OPENED_PHOTO;
    }

    public PhotoItemDataHolder(@NonNull IImageDetails imageDetails, HOLDER_TYPE type) {
        super(imageDetails);
        this.type = type;
    }

    @Override
    public int getViewType() {
        return type.getCode();
    }
}
