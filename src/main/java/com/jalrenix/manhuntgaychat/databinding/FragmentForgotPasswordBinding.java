/*
 * Declares the view fields and bindable variables for the forgot-password layout. The Impl
 * subclass fills the fields from its inflated views and implements the two setters, which record
 * the variable and schedule a rebind.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.ForgotPasswordViewModel;

public abstract class FragmentForgotPasswordBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout controlsContainer;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatEditText usernameInput;
    @NonNull
    public final TextInputLayout usernameInputLayout;
    /**
     * The Impl subclass reads the email from this view model into usernameInput and writes edits
     * back through setEmail.
     */
    @Bindable
    protected ForgotPasswordViewModel mViewModel;
    /**
     * The Impl subclass forwards clicks on both buttons here, passing the button that was clicked.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Each final field is assigned once here. _localFieldCount is the number of observables the
     * subclass may track, and the Impl passes 0.
     */
    protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout controlsContainer
        , AppCompatButton primaryButton
        , AppCompatButton secondaryButton
        , AppCompatEditText usernameInput
        , TextInputLayout usernameInputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlsContainer = controlsContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.usernameInput = usernameInput;
        this.usernameInputLayout = usernameInputLayout;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);
}
