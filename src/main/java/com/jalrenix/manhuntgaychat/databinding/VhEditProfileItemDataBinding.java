/*
 * Declares an edit-profile row binding with one image view field and two bindable variables. A
 * simple view model supplies the texts, and an interaction handler receives clicks. The concrete
 * subclass maps the views and implements both setters.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple.AbstractEditProfileSimpleViewModel;

public abstract class VhEditProfileItemDataBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @Bindable
    protected AbstractEditProfileSimpleViewModel viewModel;
    @Bindable
    protected IOnInteraction interaction;

    protected VhEditProfileItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    /**
     * Both setters accept null. The subclass sets the matching dirty bit, notifies listeners of
     * the property change and requests a rebind.
     */
    public abstract void setViewModel(@Nullable AbstractEditProfileSimpleViewModel viewModel);
    public abstract void setInteraction(@Nullable IOnInteraction interaction);
}
