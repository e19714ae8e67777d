/*
 * Holds typed references to the four views of the unlock-photo confirmation layout and inflates
 * that layout into a binding. The static inflate methods go through
 * ViewDataBinding.inflateInternal, which builds the concrete subclass and passes the views found
 * in the tree to the protected constructor, where the final fields are set once. No bindable
 * variables are declared, so the binding only exposes views, and callers wire listeners and images
 * through the fields themselves.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenix.manhuntgaychat.R;

/**
 * Binding for the dialog that unlocks a photo. The button and the inactivate text keep the ids
 * btnUnlockPhoto and tvInactivate, which the caller's listener tells apart.
 */
public abstract class UnlockPhotoConfirmationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnUnlockPhoto;

    @NonNull
    public final ShapeableImageView ivClose;

    @NonNull
    public final ShapeableImageView ivPhoto;

    @NonNull
    public final MaterialTextView tvInactivate;

    /**
     * Receives views already located in the inflated tree; _localFieldCount is the number of
     * observable objects the binding watches and goes straight to the base class.
     */
    protected UnlockPhotoConfirmationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnUnlockPhoto, ShapeableImageView ivClose, ShapeableImageView ivPhoto, MaterialTextView tvInactivate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUnlockPhoto = btnUnlockPhoto;
        this.ivClose = ivClose;
        this.ivPhoto = ivPhoto;
        this.tvInactivate = tvInactivate;
    }

    /**
     * Inflates detached from any parent; the caller attaches getRoot() itself.
     */
    @NonNull
    public static UnlockPhotoConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component instead of the default one; the one-argument overload
     * calls this with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    @Deprecated
    public static UnlockPhotoConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UnlockPhotoConfirmationLayoutBinding>inflateInternal(inflater, R.layout.unlock_photo_confirmation_layout, null, false, component);
    }
}
