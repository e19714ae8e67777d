/*
 * Feeds gallery items to a RecyclerView, optionally ending with one locked placeholder. It turns
 * each view type code back into the matching holder through PhotoViewHolderFactory.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.ImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.viewholder.BasePhotoItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Gallery adapter
 */
public class PhotoAdapter extends AbstractAdapter<PhotoItemDataHolder, BasePhotoItemViewHolder, IOnInteraction<PhotoItemDataHolder>> {

    private PhotoViewHolderFactory viewHolderFactory = new PhotoViewHolderFactory();

    /**
     * @param itemsWithPlaceholder when non-zero, a closed-photo placeholder item is appended as the last one
     */
    public void setItemsWithPlaceholder(List<PhotoItemDataHolder> items, int itemsWithPlaceholder) {
        List<PhotoItemDataHolder> itemsWithPlaceholderList;
        // A null or empty input starts from an empty list. Otherwise the input is copied, so
        // appending the placeholder does not change the caller's list.
        if (items == null || items.size() == 0) {
            itemsWithPlaceholderList = new ArrayList<>();
        } else {
            itemsWithPlaceholderList = new ArrayList<>(items);
        }

        //-- add placeholder
        IImageDetails imageDetails;
        // The placeholder reuses the first item's image details. It gets blank details when there
        // are no items or when the first item has no model.
        if (itemsWithPlaceholderList.size() > 0 && itemsWithPlaceholderList.get(0).getModel() != null) {
            imageDetails = itemsWithPlaceholderList.get(0).getModel();
        } else {
            imageDetails = new ImageDetails();
        }
        // Any non-zero count adds exactly one placeholder. For example, 3 items with a count of 5
        // give 4 items, the last one CLOSED_PHOTO, while a count of 0 leaves 3.
        if (itemsWithPlaceholder != 0) {
            itemsWithPlaceholderList.add(new PhotoItemDataHolder(Objects.requireNonNull(imageDetails), HOLDER_TYPE.CLOSED_PHOTO));
        }

        super.replaceItems(itemsWithPlaceholderList);
    }

    @NonNull
    @Override
    public BasePhotoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the HOLDER_TYPE code that each PhotoItemDataHolder reports, mapped back to
        // its constant.
        return viewHolderFactory.createViewHolder(getInflater(parent.getContext()), HOLDER_TYPE.fromCode(viewType));
    }

}
