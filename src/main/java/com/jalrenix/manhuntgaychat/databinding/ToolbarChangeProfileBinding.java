/*
 * Holds no view fields, only a bindable EditProfileController that callers supply through the
 * abstract setController. A generated subclass implements the setter, and the protected
 * constructor just forwards the inflated root to ViewDataBinding.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.fragment.changeprofile.EditProfileController;

/**
 * Binding for the toolbar included by fragment_change_profile. No code reads its views.
 */
public abstract class ToolbarChangeProfileBinding extends ViewDataBinding {
    @Bindable
    protected EditProfileController mController;

    protected ToolbarChangeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setController(@Nullable EditProfileController controller);
}
