/*
 * Holds final, non-null references to a layout's root and three text buttons, assigned once by a
 * subclass constructor.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbTextButtonsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstTextButton;

    @NonNull
    public final AppCompatTextView secondTextButton;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView thirdTextButton;

    /**
     * Three parameters share AppCompatTextView, so passing them out of order compiles but swaps
     * which text button each field points to. The expected order is first, second, root, third.
     */
    protected AbTextButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView firstTextButton, AppCompatTextView secondTextButton,
            RelativeLayout rootLayout, AppCompatTextView thirdTextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextButton = firstTextButton;
        this.secondTextButton = secondTextButton;
        this.rootLayout = rootLayout;
        this.thirdTextButton = thirdTextButton;
    }
}
