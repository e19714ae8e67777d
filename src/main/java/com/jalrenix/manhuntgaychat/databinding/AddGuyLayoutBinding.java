/*
 * Holds the add-guy dialog's save button, close image and RecyclerView. It also offers static
 * inflate calls that build the layout through ViewDataBinding and return the binding as this type.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalrenix.manhuntgaychat.R;

/**
 * Binding for the dialog that adds guys from the conversation list to the unlock list.
 */
public abstract class AddGuyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final ShapeableImageView closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    protected AddGuyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSave, ShapeableImageView closeButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates detached from any parent; the caller attaches getRoot() itself.
     */
    @NonNull
    public static AddGuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component in place of an explicit one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddGuyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is cast to AddGuyLayoutBinding, so the layout id here must be one whose
        // binding class extends it. With a null parent and false, no parent layout params are
        // applied.
        return ViewDataBinding.<AddGuyLayoutBinding>inflateInternal(inflater, R.layout.add_guy_layout, null, false, component);
    }
}
