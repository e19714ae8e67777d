package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a settings row that is one of a group of choices: its label and a check mark shown
 * while {@code toggleState} is true. The row itself takes no clicks; the frame around it does.
 */
public abstract class VhSystemSettingsToggleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    protected String mText;

    /**
     * Observed rather than read once: it is re-read whenever it changes, so the check mark follows
     * set() calls without setting the variable again.
     */
    @Bindable
    protected ObservableBoolean mToggleState;

    protected VhSystemSettingsToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView checkIcon, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.titleText = titleText;
    }

    public abstract void setText(@Nullable String text);

    /**
     * A null state hides the check mark, the same as false.
     */
    public abstract void setToggleState(@Nullable ObservableBoolean toggleState);
}
