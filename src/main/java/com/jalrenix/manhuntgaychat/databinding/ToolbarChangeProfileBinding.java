package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the toolbar included by fragment_change_profile. No code reads its views.
 */
public abstract class ToolbarChangeProfileBinding extends ViewDataBinding {
    protected ToolbarChangeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
