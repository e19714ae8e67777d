/*
 * Holds final references to the list action bar's views. Each reference is handed in once by a
 * subclass constructor that finds it in the inflated tree, and none is reassigned afterwards. The
 * included menu icon arrives as its own binding object rather than as a view, so its inner views
 * are reached through that object.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the lists action bar: the included menu button, the title, the username / last-login
 * sort switch and the right menu button.
 */
public abstract class AbListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnRightMenu;

    /**
     * This is a nested binding, not a view. Its buttons are reached through its own fields, and
     * its root view through getRoot().
     */
    @NonNull
    public final ItemLayoutMenuIconBinding menuIconLayout;

    @NonNull
    public final AppCompatTextView sortTypeTime;

    @NonNull
    public final AppCompatTextView sortTypeUsername;

    @NonNull
    public final LinearLayout stateCheckerBlock;

    @NonNull
    public final AppCompatTextView title;

    protected AbListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnRightMenu, ItemLayoutMenuIconBinding menuIconLayout, AppCompatTextView sortTypeTime, AppCompatTextView sortTypeUsername, LinearLayout stateCheckerBlock, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRightMenu = btnRightMenu;
        this.menuIconLayout = menuIconLayout;
        this.sortTypeTime = sortTypeTime;
        this.sortTypeUsername = sortTypeUsername;
        this.stateCheckerBlock = stateCheckerBlock;
        this.title = title;
    }
}
