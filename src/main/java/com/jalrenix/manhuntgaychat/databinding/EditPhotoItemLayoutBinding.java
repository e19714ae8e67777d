package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one tile of the edit-media photo grid: the photo with its access icon and delete button,
 * or the add tile when the item has no image.
 */
public abstract class EditPhotoItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivLocked;

    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final FrameLayout lastItemContainer;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The views are supplied already looked up. Each field is assigned once and is non-null by
     * annotation. rootLayout is the outermost view of the tile.
     */
    protected EditPhotoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, AppCompatImageView ivDelete, AppCompatImageView ivLocked, AppCompatImageView ivPhoto, FrameLayout lastItemContainer, FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivDelete = ivDelete;
        this.ivLocked = ivLocked;
        this.ivPhoto = ivPhoto;
        this.lastItemContainer = lastItemContainer;
        this.rootLayout = rootLayout;
    }
}
