/*
 * Shows a closed gallery photo as a blurred image. After binding the item and listener, it uses
 * Picasso to load the full URL, or the default image when the URL is empty. The image is resized
 * and blurred, and the default drawable is shown on error. Any failure while building the request
 * is logged rather than thrown.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhGalleryPrivateItemBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.BlurTransformation;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.PhotoItemDataHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Objects;

/**
 * Gallery Item in locked mode
 */
public class PrivatePhotoItemViewHolder extends BasePhotoItemViewHolder<VhGalleryPrivateItemBinding> {

    public PrivatePhotoItemViewHolder(VhGalleryPrivateItemBinding binding) {
        super(binding);
        // Uses the same full-size layout params as the opened holder, which are needed because the
        // view is inflated without a parent.
        getBinding().getRoot().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
    }

    public static PrivatePhotoItemViewHolder create(LayoutInflater inflater) {
        VhGalleryPrivateItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.vh_gallery_private_item, null, false);
        return new PrivatePhotoItemViewHolder(binding);
    }

    @Override
    public void bind(PhotoItemDataHolder dataHolder, @Nullable IOnInteraction<PhotoItemDataHolder> onInteraction) {
        getBinding().setPhotoItem(dataHolder);
        getBinding().setOnInteraction(onInteraction);

        if (dataHolder.getModel() != null) {
            try {
                // The default drawable is resolved up front as the error image. If it cannot be
                // found, requireNonNull throws into the catch and no load starts.
                Drawable placeHolder = ContextCompat.getDrawable(getBinding().imageView.getContext(), ImageHelper.defaultImageRes);
                Objects.requireNonNull(placeHolder);

                Picasso picasso = Picasso.get();
                // Cancels any load still pending for this recycled image view, so an earlier
                // item's picture cannot arrive after the new one.
                picasso.cancelRequest(getBinding().imageView);
                RequestCreator creator;

                // Both null and empty URLs fall back to the default image resource.
                if (TextUtils.isEmpty(dataHolder.getModel().getFullUrl())) {
                    creator = picasso.load(ImageHelper.defaultImageRes);
                } else {
                    creator = picasso.load(dataHolder.getModel().getFullUrl());
                }

                // A height of 0 keeps the aspect ratio, so a 1024x768 image is scaled to 512x384
                // before the blur runs.
                creator.resize(512, 0)
                        .transform(new BlurTransformation())
                        .error(placeHolder)
                        .into(getBinding().imageView);

            } catch (Throwable e) {
                // Catches Throwable, so even errors are only logged and bind returns normally.
                Logger.logError(e);
            }

        }
    }
}
