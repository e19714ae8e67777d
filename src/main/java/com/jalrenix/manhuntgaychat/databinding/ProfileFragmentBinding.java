/*
 * Base type for the profile screen binding. It holds the two included child bindings and the click
 * listener and view model variables. The generated implementation fills these in and forwards the
 * variables to the children.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ProfileFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Included bindings, created by the implementation from the included profile_bottom and
     * profile_top layouts. They are final, so they cannot be replaced after construction.
     */
    @NonNull
    public final ProfileBottomBinding profileBottom;
    @NonNull
    public final ProfileTopBinding profileTop;
    /**
     * Stored by the abstract setters' implementations. Subclasses read them when binding.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable local fields the subclass registers.
     */
    protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProfileBottomBinding profileBottom
        , ProfileTopBinding profileTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileBottom = profileBottom;
        this.profileTop = profileTop;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel ViewModel);
}
