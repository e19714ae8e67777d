/*
 * Gives the hidden-mature-content dialog's code direct fields for its two buttons and its root.
 * The inflate overloads build the binding from R.layout.hidden_mature_content_layout.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;

/**
 * Binding for the dialog shown when mature photos are hidden. {@code rootLayout} is the full-screen
 * background around the card.
 */
public abstract class HiddenMatureContentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton changeSettingsButton;

    /**
     * The same view as getRoot(), since the implementation takes it from binding slot 0.
     */
    @NonNull
    public final FrameLayout rootLayout;

    protected HiddenMatureContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton cancelButton, AppCompatButton changeSettingsButton, FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.changeSettingsButton = changeSettingsButton;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates detached from any parent; the caller attaches getRoot() itself.
     */
    @NonNull
    public static HiddenMatureContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent may return null, which the two-argument overload accepts.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HiddenMatureContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false returns the root unattached. The root's own
        // layout_ attributes take effect only once the caller adds it to a parent.
        return ViewDataBinding.<HiddenMatureContentLayoutBinding>inflateInternal(inflater, R.layout.hidden_mature_content_layout, null, false, component);
    }
}
