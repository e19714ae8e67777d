/*
 * Declares the single view field, a zoomable image view, for the full-image layout; this class
 * defines no bindable variables.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.view.component.zoomable.ZoomableDraweeViewSupport;

public abstract class FragmentFullImageViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ZoomableDraweeViewSupport imageView;
    protected FragmentFullImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ZoomableDraweeViewSupport imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
