/*
 * Declares the fields and setters of the email verification screen's binding. It holds the title,
 * description, email input and its layout, a button container, and send and resend buttons as
 * non-null fields. It also declares a bindable click listener and view model that subclasses set.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.EmailVerificationViewModel;

public abstract class FragmentEmailVerificationBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatEditText emailInput;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final AppCompatButton resendButton;
    @NonNull
    public final AppCompatButton sendButton;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Subclasses read this listener and the view model below when binding; the setters are the way
     * to change them.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected EmailVerificationViewModel mViewModel;

    /**
     * Parameter order differs from field order: the subclass must pass input, input layout,
     * container, title, send button, description, then resend button.
     */
    protected FragmentEmailVerificationBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            AppCompatEditText emailInput,
            TextInputLayout emailInputLayout,
            LinearLayout buttonContainer,
            AppCompatTextView titleText,
            AppCompatButton sendButton,
            AppCompatTextView descriptionText,
            AppCompatButton resendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.emailInputLayout = emailInputLayout;
        this.buttonContainer = buttonContainer;
        this.titleText = titleText;
        this.sendButton = sendButton;
        this.descriptionText = descriptionText;
        this.resendButton = resendButton;
    }

    /**
     * Implementations store the listener for the binding pass to hand to the views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setViewModel(@Nullable EmailVerificationViewModel viewModel);
}
