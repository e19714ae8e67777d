/*
 * Gives typed access to the OK button of a one-button dialog layout and inflates that layout
 * detached from any parent.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;

/**
 * Binding for the dialog telling that a buddy was removed; OK only closes it.
 */
public abstract class BuddyHasRemovedLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton okButton;

    protected BuddyHasRemovedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
    }

    /**
     * Inflates detached from any parent; the caller attaches getRoot() itself.
     */
    @NonNull
    public static BuddyHasRemovedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BuddyHasRemovedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent null and attach false: the returned root is in no view tree until the caller adds
        // it, and the default component is used unless one is passed in.
        return ViewDataBinding.<BuddyHasRemovedLayoutBinding>inflateInternal(inflater, R.layout.buddy_has_removed_layout, null, false, component);
    }
}
