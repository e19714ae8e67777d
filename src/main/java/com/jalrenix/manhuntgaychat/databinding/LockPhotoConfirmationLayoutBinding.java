/*
 * Exposes the four views of the lock-photo dialog for a caller to fill and listen on, and inflates
 * that layout without a parent so the caller decides where the root view goes.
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
 * Binding for the dialog that locks a photo. The button and the inactivate text keep the ids
 * btnLock and tvInactivate, which the caller's listener tells apart.
 */
public abstract class LockPhotoConfirmationLayoutBinding extends ViewDataBinding {
    /**
     * Taken from the view with id btnLock; closeIcon is ivClose, inactivateText is tvInactivate
     * and photoView is ivLockPhoto, so the field names differ from the ids.
     */
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ShapeableImageView closeIcon;

    @NonNull
    public final MaterialTextView inactivateText;

    @NonNull
    public final ShapeableImageView photoView;

    protected LockPhotoConfirmationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, ShapeableImageView closeIcon, MaterialTextView inactivateText, ShapeableImageView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.closeIcon = closeIcon;
        this.inactivateText = inactivateText;
        this.photoView = photoView;
    }

    /**
     * Inflates detached from any parent; the caller attaches getRoot() itself.
     */
    @NonNull
    public static LockPhotoConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Hands DataBindingUtil's default component to the deprecated two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LockPhotoConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it in one step, so the returned binding
        // already holds all four views.
        return ViewDataBinding.<LockPhotoConfirmationLayoutBinding>inflateInternal(inflater, R.layout.lock_photo_confirmation_layout, null, false, component);
    }
}
