/*
 * Holds the block dialog's close image and OK button. Its static inflate calls build the layout
 * through ViewDataBinding and return the binding as this type.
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
import com.jalrenix.manhuntgaychat.R;

/**
 * Binding for the block confirmation dialog: a close image and the OK button.
 */
public abstract class BlockUserLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView closeImage;

    @NonNull
    public final AppCompatButton okButton;

    protected BlockUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView closeImage, AppCompatButton okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.okButton = okButton;
    }

    /**
     * Inflates detached from any parent; the caller attaches getRoot() itself.
     */
    @NonNull
    public static BlockUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BlockUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The created binding is cast to BlockUserLayoutBinding, so this layout id must map to a
        // subclass of it. A null parent with false leaves the root unattached, without parent
        // layout params.
        return ViewDataBinding.<BlockUserLayoutBinding>inflateInternal(inflater, R.layout.block_user_layout, null, false, component);
    }
}
