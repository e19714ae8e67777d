/*
 * Declares the photo-manager row binding. It has five view fields (the avatar image and its square
 * container, an arrow, a text and a title) plus a bindable photo view model and an interaction
 * handler. The concrete subclass fills the fields from views found by id and implements the
 * setters, which accept null.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.EPPhotoViewModel;

public abstract class VhEditProfileItemPhotoManagerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarView;
    @NonNull
    public final com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareRelativeLayoutForH avatarLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * The binding pass never writes this into a view. It is only handed to the interaction handler
     * when the row is clicked.
     */
    @Bindable
    protected EPPhotoViewModel viewModel;
    @Bindable
    protected IOnInteraction interaction;

    protected VhEditProfileItemPhotoManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView avatarView, com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareRelativeLayoutForH avatarLayout
        , androidx.appcompat.widget.AppCompatImageView arrowView, androidx.appcompat.widget.AppCompatTextView textView
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        // The concrete subclass passes 0 as the local field count, since it watches no observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.avatarLayout = avatarLayout;
        this.arrowView = arrowView;
        this.textView = textView;
        this.titleView = titleView;
    }
    /**
     * Each setter in the subclass sets its own dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable EPPhotoViewModel viewModel);
    public abstract void setInteraction(@Nullable IOnInteraction interaction);
}
