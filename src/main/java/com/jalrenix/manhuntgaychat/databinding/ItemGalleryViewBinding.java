/*
 * Carries the gallery page's ZoomableDraweeViewSupport as a final field. The implementation's
 * constructor sets it once, so callers reach the image view without a lookup.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.zoomable.ZoomableDraweeViewSupport;

/**
 * Binding for one page of the full-screen gallery: the zoomable image.
 */
public abstract class ItemGalleryViewBinding extends ViewDataBinding {
    @NonNull
    public final ZoomableDraweeViewSupport imageView;

    protected ItemGalleryViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ZoomableDraweeViewSupport imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
