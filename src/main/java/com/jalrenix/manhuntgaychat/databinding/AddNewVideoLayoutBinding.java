/*
 * Holds the add-video dialog's close image. Its static inflate calls build the layout through
 * ViewDataBinding and return the binding as this type.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalrenix.manhuntgaychat.R;

/**
 * Binding for the add-video dialog; its close image is the only control.
 */
public abstract class AddNewVideoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView closeImage;

    protected AddNewVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView closeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
    }

    /**
     * Inflates detached from any parent; the caller attaches getRoot() itself.
     */
    @NonNull
    public static AddNewVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component instead of one passed in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddNewVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The binding is cast to AddNewVideoLayoutBinding, so this layout id has to produce a
        // subclass of it. The null parent means no parent layout params are applied.
        return ViewDataBinding.<AddNewVideoLayoutBinding>inflateInternal(inflater, R.layout.add_new_video_layout, null, false, component);
    }
}
