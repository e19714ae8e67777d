/*
 * Holds final, non-null references to a layout's left image button, progress bar, right-hand
 * frame, root and title text, assigned once by the subclass constructor.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbSimpleLoadingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton leftMenuButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout rightPlugLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Each parameter has a distinct type, so passing arguments in the wrong positions fails to
     * compile. The subclass supplies slots 2, 5, 4, 1 and 3 in that order.
     */
    protected AbSimpleLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton leftMenuButton, ProgressBar progressBar,
            FrameLayout rightPlugLayout, RelativeLayout rootLayout, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftMenuButton = leftMenuButton;
        this.progressBar = progressBar;
        this.rightPlugLayout = rightPlugLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
