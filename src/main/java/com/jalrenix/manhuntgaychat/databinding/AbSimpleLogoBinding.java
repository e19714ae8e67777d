/*
 * Holds final, non-null references to a layout's left image button, right-hand frame, right text
 * button and root, set once through the constructor. It has no title field.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbSimpleLogoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton leftMenuButton;

    @NonNull
    public final FrameLayout rightPlugLayout;

    @NonNull
    public final AppCompatTextView rightTextButton;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Arguments must arrive in this order; the subclass feeds slots 2, 3, 4 and 1, matching the
     * view ids listed in its viewIdMap.
     */
    protected AbSimpleLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton leftMenuButton, FrameLayout rightPlugLayout,
            AppCompatTextView rightTextButton, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftMenuButton = leftMenuButton;
        this.rightPlugLayout = rightPlugLayout;
        this.rightTextButton = rightTextButton;
        this.rootLayout = rootLayout;
    }
}
