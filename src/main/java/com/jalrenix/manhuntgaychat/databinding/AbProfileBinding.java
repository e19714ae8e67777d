/*
 * Holds final, non-null references to a layout's back and options buttons, root, title and
 * divider, which the subclass sets once through the constructor.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbProfileBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageButton optionsButton;

    @NonNull
    public final View divider;

    /**
     * backButton and optionsButton share a type, so swapping their positions compiles yet wires
     * each field to the other view. The subclass passes slot 2 then slot 4 in this order.
     */
    protected AbProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton backButton, AppCompatImageButton optionsButton,
            RelativeLayout rootLayout, AppCompatTextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.optionsButton = optionsButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.divider = divider;
    }
}
