/*
 * Declares the start screen binding: five non-null views (logo and hero images, sign-up and login
 * buttons, and an UnderlinedTextView for terms), plus bindable StartViewModel and click listener
 * fields. Subclasses set those two fields through the abstract setters.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.views.UnderlinedTextView;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.StartViewModel;

public abstract class FragmentStartBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppCompatImageView heroImage;
    @NonNull
    public final AppCompatButton signUpButton;
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final UnderlinedTextView termsText;
    @Bindable protected StartViewModel mViewModel;
    @Bindable protected android.view.View.OnClickListener mClickListener;

    /**
     * Views arrive in this order from the implementing class's mapped array, and _localFieldCount
     * is the number of observables it registers.
     */
    protected FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView logoImage, AppCompatImageView heroImage, AppCompatButton signUpButton, AppCompatButton loginButton, UnderlinedTextView termsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.heroImage = heroImage;
        this.signUpButton = signUpButton;
        this.loginButton = loginButton;
        this.termsText = termsText;
    }

    public abstract void setViewModel(@Nullable StartViewModel viewModel);

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

}
