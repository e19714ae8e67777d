/*
 * Holds final, non-null references to a layout's root, title text, right-hand spacer and included
 * menu-icon binding, all filled once by the subclass constructor.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class AbNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final ItemLayoutMenuIconBinding menuIconLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Space spaceRight;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The subclass must pass arguments in this order: included binding, root, spacer, then title,
     * which is not the order of the bindings slots it reads.
     */
    protected AbNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ItemLayoutMenuIconBinding menuIconLayout, RelativeLayout rootLayout, Space spaceRight,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuIconLayout = menuIconLayout;
        this.rootLayout = rootLayout;
        this.spaceRight = spaceRight;
        this.titleText = titleText;
    }
}
