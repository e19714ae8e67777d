/*
 * Declares the VIP row binding for an edit-profile list. It has one icon view field plus a
 * bindable VIP view model and an interaction handler, which the concrete subclass stores and uses
 * to route row clicks.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.EPVipViewModel;

public abstract class VhEditProfileItemVipBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @Bindable
    protected EPVipViewModel viewModel;
    @Bindable
    protected IOnInteraction interaction;

    protected VhEditProfileItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
    /**
     * Both setters accept null. The implementation sets a dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable EPVipViewModel viewModel);
    public abstract void setInteraction(@Nullable IOnInteraction interaction);
}
