/*
 * Shows an opened gallery photo. The binding first receives the item and the listener, then the
 * full-size URL is loaded into the image view.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.viewholder;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhGalleryItemBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.PhotoItemDataHolder;

/**
 * Gallery Item in unlocked mode
 */
public class PhotoItemViewHolder extends BasePhotoItemViewHolder<VhGalleryItemBinding> {

    public PhotoItemViewHolder(VhGalleryItemBinding binding) {
        super(binding);
        // The view is inflated without a parent, so it has no layout params of its own. These
        // params make each photo fill the recycler in both directions.
        getBinding().getRoot().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
    }

    public static PhotoItemViewHolder create(LayoutInflater inflater) {
        VhGalleryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.vh_gallery_item, null, false);
        return new PhotoItemViewHolder(binding);
    }

    @Override
    public void bind(PhotoItemDataHolder dataHolder, @Nullable IOnInteraction<PhotoItemDataHolder> onInteraction) {
        getBinding().setPhotoItem(dataHolder);
        getBinding().setOnInteraction(onInteraction);
        // Nothing is loaded when the holder has no model.
        if (dataHolder.getModel() != null) {
            ImageHelper.loadImageNoFallback(getBinding().imageView, dataHolder.getModel().getFullUrl(), 512, 0);
        }
    }
}
