/*
 * Declares the view fields and bindable variables for the forgot-password code layout: a submit
 * button and three RegistrationEditText inputs for code, password and username. The Impl subclass
 * supplies the views and implements the two setters.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;

import com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.ForgotPasswordViewModel;

public abstract class FragmentForgotPasswordCodeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final RegistrationEditText codeInput;
    @NonNull
    public final RegistrationEditText passwordInput;
    @NonNull
    public final RegistrationEditText usernameInput;
    /**
     * Same view model type as the forgot-password binding. The subclass reads code, password and
     * username from it and writes edits back.
     */
    @Bindable
    protected ForgotPasswordViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * The parameter order decides which inflated slot lands in which field. The subclass passes
     * slots 4, 2, 3 and 1, in that order.
     */
    protected FragmentForgotPasswordCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton submitButton
        , RegistrationEditText codeInput
        , RegistrationEditText passwordInput
        , RegistrationEditText usernameInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.usernameInput = usernameInput;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);
}
