/*
 * Holds the photo picker's close button, done button and PhotoProfileGridList. Each is handed in
 * once by a subclass constructor and never reassigned. Finding the views in the tree is left to
 * the subclass.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages.PhotoProfileGridList;

/**
 * Binding for the profile photo picker: the close and done buttons in its bar and the photo grids.
 */
public abstract class ActivityProfileGalleryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatButton doneButton;

    @NonNull
    public final PhotoProfileGridList gridList;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the three views follow in field order.
     */
    protected ActivityProfileGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton closeButton, AppCompatButton doneButton, PhotoProfileGridList gridList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.gridList = gridList;
    }
}
