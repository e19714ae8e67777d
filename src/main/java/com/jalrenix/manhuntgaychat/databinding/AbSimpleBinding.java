/*
 * Holds final, non-null references to a layout's left image button, right-hand frame, right text
 * button, root and title, set once by the subclass constructor.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbSimpleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton leftMenuButton;

    @NonNull
    public final FrameLayout rightPlugLayout;

    @NonNull
    public final AppCompatTextView rightTextButton;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * rightTextButton and titleText are both AppCompatTextView, so an order mistake in the
     * subclass call compiles silently. The subclass passes slot 5 before slot 3 to match this
     * sequence.
     */
    protected AbSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton leftMenuButton, FrameLayout rightPlugLayout,
            AppCompatTextView rightTextButton, RelativeLayout rootLayout,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftMenuButton = leftMenuButton;
        this.rightPlugLayout = rightPlugLayout;
        this.rightTextButton = rightTextButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
