/*
 * Exposes the ad dialog's web view and close image and inflates that layout without a parent,
 * leaving the caller to attach the root; nothing here puts content into the web view.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;

/**
 * Binding for the full-screen ad dialog: the web view that shows the ad and its close image.
 */
public abstract class OpenXAdDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivCloseAd;

    /**
     * Named mainContainer after its layout id, but it is a WebView, not a container layout.
     */
    @NonNull
    public final WebView mainContainer;

    protected OpenXAdDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCloseAd, WebView mainContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCloseAd = ivCloseAd;
        this.mainContainer = mainContainer;
    }

    /**
     * Inflates detached from any parent; the caller attaches getRoot() itself.
     */
    @NonNull
    public static OpenXAdDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Hands DataBindingUtil's default component to the deprecated two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OpenXAdDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates and binds in one step, so both views are already captured when this returns.
        return ViewDataBinding.<OpenXAdDialogLayoutBinding>inflateInternal(inflater, R.layout.open_x_ad_dialog_layout, null, false, component);
    }
}
