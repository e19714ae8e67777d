/*
 * Maps each HOLDER_TYPE to the view holder class that draws it: opened photos go to
 * PhotoItemViewHolder and closed ones to PrivatePhotoItemViewHolder.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo;

import android.view.LayoutInflater;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.viewholder.BasePhotoItemViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.viewholder.PhotoItemViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.viewholder.PrivatePhotoItemViewHolder;

public class PhotoViewHolderFactory {

    public BasePhotoItemViewHolder createViewHolder(LayoutInflater inflater, HOLDER_TYPE type) {
        switch (type) {
            case OPENED_PHOTO:
                return PhotoItemViewHolder.create(inflater);
            case CLOSED_PHOTO:
                return PrivatePhotoItemViewHolder.create(inflater);
            default:
                // Not reached by the two current constants; a new constant lands here until it is
                // given its own case.
                throw new RuntimeException("Missing message type...");
        }
    }
}
