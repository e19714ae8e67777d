package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the user profile fragment layout. No code reads its views.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
    /**
     * No view fields are exposed; callers reach the layout only through getRoot().
     */
    protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
