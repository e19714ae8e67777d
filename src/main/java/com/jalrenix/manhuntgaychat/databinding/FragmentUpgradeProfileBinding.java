package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the upgrade prompt: the upgrade and dismiss buttons share the click listener.
 */
public abstract class FragmentUpgradeProfileBinding extends ViewDataBinding {
    /**
     * Shared by both buttons. Setting null removes the listener from both at the next pass.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected FragmentUpgradeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations mark the listener dirty and request a rebind. The buttons change only when
     * the binding executes.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
