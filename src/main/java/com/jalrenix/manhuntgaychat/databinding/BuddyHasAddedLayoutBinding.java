/*
 * Gives typed access to three views of a dialog layout: a close image, a description text and an
 * OK button. A caller inflates it through the static inflate methods and then reads the public
 * fields, which a subclass fills from the inflated views through the constructor.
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
 * Binding for the dialog telling that a buddy was added; the caller fills the description.
 */
public abstract class BuddyHasAddedLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView closeImage;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final AppCompatButton okButton;

    /**
     * Each field is final and set once here, so the views passed in must come from the same
     * inflated tree that getRoot() returns.
     */
    protected BuddyHasAddedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView closeImage, MaterialTextView descriptionText, AppCompatButton okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.descriptionText = descriptionText;
        this.okButton = okButton;
    }

    /**
     * Inflates detached from any parent; the caller attaches getRoot() itself.
     */
    @NonNull
    public static BuddyHasAddedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BuddyHasAddedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id is fixed here, so both overloads yield the same view tree and differ only
        // in the component passed along.
        return ViewDataBinding.<BuddyHasAddedLayoutBinding>inflateInternal(inflater, R.layout.buddy_has_added_layout, null, false, component);
    }
}
