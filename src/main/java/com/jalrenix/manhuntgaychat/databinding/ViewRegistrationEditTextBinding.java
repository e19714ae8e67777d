package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText;

/**
 * Binding for the inside of RegistrationEditText. {@code editText} is the enclosing view: its data field
 * is two-way bound to the input's text, and its hint, input type, line count and success flag drive
 * the input and the success icon.
 */
public abstract class ViewRegistrationEditTextBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final AppCompatImageView successIcon;

    /**
     * Only its five observables are watched. The binding writes typed text back into its data
     * field and changes nothing else on it.
     */
    @Bindable
    protected RegistrationEditText mEditText;

    protected ViewRegistrationEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText input, TextInputLayout inputLayout, AppCompatImageView successIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.inputLayout = inputLayout;
        this.successIcon = successIcon;
    }

    /**
     * Null leaves the input empty with no hint and hides the success icon. Input type and line
     * count keep their current values.
     */
    public abstract void setEditText(@Nullable RegistrationEditText editText);
}
