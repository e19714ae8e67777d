/*
 * Declares the edit-profile action bar's binding: the title, the right-hand settings button and
 * the binding of the included menu-icon layout. A concrete binding passes them in, and they are
 * kept as final fields for callers.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the edit-profile action bar: the included menu button, the title and a settings button.
 */
public abstract class AbEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final ItemLayoutMenuIconBinding menuIconLayout;

    @NonNull
    public final AppCompatImageButton settingsIconRight;

    @NonNull
    public final AppCompatTextView title;

    /**
     * menuIconLayout is a binding, not a view, so the include is reached through its own binding
     * object.
     */
    protected AbEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemLayoutMenuIconBinding menuIconLayout, AppCompatImageButton settingsIconRight, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuIconLayout = menuIconLayout;
        this.settingsIconRight = settingsIconRight;
        this.title = title;
    }
}
