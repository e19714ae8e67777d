/*
 * Declares the views of one photo in the own profile row (the card, the photo and the lock icon)
 * as public final fields. A generated subclass finds the views and passes them to the protected
 * constructor. ivLocked and ivPhoto share a type, so their argument order must be kept.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one photo in the own profile's photo row, with its access icon.
 */
public abstract class PhotoItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView ivLocked;

    @NonNull
    public final AppCompatImageView ivPhoto;

    protected PhotoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, AppCompatImageView ivLocked, AppCompatImageView ivPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivLocked = ivLocked;
        this.ivPhoto = ivPhoto;
    }
}
