/*
 * Declares the views of one gallery photo item (a card, an image and the root frame) as public
 * final fields that callers read directly. A generated subclass locates them in the inflated
 * layout and passes them to the protected constructor, which stores each one once.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one photo in another man's profile gallery.
 */
public abstract class PhotoAnotherManItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final FrameLayout rootLayout;

    protected PhotoAnotherManItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, AppCompatImageView ivPhoto, FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivPhoto = ivPhoto;
        this.rootLayout = rootLayout;
    }
}
