/*
 * Exposes the views of a video item: a MaterialCardView, the RelativeLayout root, and the image
 * views ivVideo, ivPlay and ivLocked. The subclass fills every field once through the constructor.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileVideoItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ShapeableImageView ivLocked;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ShapeableImageView ivVideo;

    /**
     * The parameter order differs from the field order: root comes second and ivLocked before
     * ivPlay. The subclass casts its slots in exactly this order, so both must change together.
     */
    protected ProfileVideoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView2, RelativeLayout root2, ShapeableImageView ivLocked2, ImageView ivPlay2, ShapeableImageView ivVideo2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView2;
        this.root = root2;
        this.ivLocked = ivLocked2;
        this.ivPlay = ivPlay2;
        this.ivVideo = ivVideo2;
    }
}
