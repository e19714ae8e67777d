package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the inbox action bar: the included menu button and edit button, the title, and on the
 * right either the menu button or the delete button.
 */
public abstract class AbInboxBinding extends ViewDataBinding {
    /**
     * The constructor takes its views in alphabetical order of field name, not layout order. The
     * implementation picks each one from its own slot.
     */
    @NonNull
    public final AppCompatImageButton btnComplexDelete;

    @NonNull
    public final AppCompatImageButton btnEdit;

    @NonNull
    public final AppCompatImageButton btnRightMenu;

    /**
     * This is a child binding, not a view. The implementation observes it as local field 0 and
     * rebinds it together with this binding.
     */
    @NonNull
    public final ItemLayoutMenuIconBinding menuIconLayout;

    @NonNull
    public final AppCompatTextView title;

    /**
     * _localFieldCount is 1 in the implementation, for the included menu icon binding.
     */
    protected AbInboxBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnComplexDelete, AppCompatImageButton btnEdit, AppCompatImageButton btnRightMenu, ItemLayoutMenuIconBinding menuIconLayout, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComplexDelete = btnComplexDelete;
        this.btnEdit = btnEdit;
        this.btnRightMenu = btnRightMenu;
        this.menuIconLayout = menuIconLayout;
        this.title = title;
    }
}
