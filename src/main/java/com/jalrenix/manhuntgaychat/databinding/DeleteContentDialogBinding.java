/*
 * Exposes the delete-confirmation dialog's views as public fields and inflates its layout without
 * a parent. A subclass supplies the views through the constructor, after which callers read the
 * fields directly.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenix.manhuntgaychat.R;

/**
 * Binding for the delete confirmation dialog. {@code okButton} is the delete button (id btnDelete)
 * and {@code firstImage} the close image (id ivClose); the dialog's listener tells them apart by id.
 */
public abstract class DeleteContentDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton okButton;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ShapeableImageView firstImage;

    @NonNull
    public final ShapeableImageView trashImage;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Two pairs share a type, firstImage with trashImage and descriptionText with titleText, so
     * arguments swapped within a pair still compile and bind the wrong view; the parameter order
     * must be kept.
     */
    protected DeleteContentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton okButton, LinearLayout rootLayout, ShapeableImageView firstImage, ShapeableImageView trashImage, MaterialTextView descriptionText, MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.trashImage = trashImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    /**
     * Inflates detached from any parent; the caller attaches getRoot() itself.
     */
    @NonNull
    public static DeleteContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component from DataBindingUtil, which is null unless the
        // app sets one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeleteContentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id is fixed here, so both overloads yield the same view tree and differ only
        // in the component.
        return ViewDataBinding.<DeleteContentDialogBinding>inflateInternal(inflater, R.layout.delete_content_dialog, null, false, component);
    }
}
