/*
 * Holds the three image cells of one photo row as public final fields, which the subclass
 * constructor fills once from the inflated layout.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages.ImageWithLoadBarByWidth;

/**
 * Binding for one row of three profile photo cells.
 */
public abstract class ViewProfilePhotoRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageWithLoadBarByWidth centerImage;

    @NonNull
    public final ImageWithLoadBarByWidth leftImage;

    @NonNull
    public final ImageWithLoadBarByWidth rightImage;

    /**
     * Parameters come in name order, center before left, so a subclass must pass each view in the
     * matching slot rather than in on-screen order.
     */
    protected ViewProfilePhotoRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageWithLoadBarByWidth centerImage, ImageWithLoadBarByWidth leftImage, ImageWithLoadBarByWidth rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerImage = centerImage;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
