package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the main-menu button included at the start of the main action bars. {@code root} is the
 * included root view, which MainMenuActionBar takes as its content view; {@code button} opens the menu.
 */
public abstract class ItemLayoutMenuIconBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton button;

    /**
     * This is the included root view. Other code takes it as a content view, so it must stay a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * The button field is bound from R.id.buttonLeftMenu, so the field name differs from the
     * layout id.
     */
    protected ItemLayoutMenuIconBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton button, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.root = root;
    }
}
