package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareSimpleDraweeViewForW;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel;

/**
 * Holds the sign-up detail views along with the SignUpViewModel and click listener variables.
 */
public abstract class FragmentSignUpDetailBinding extends ViewDataBinding {

    /**
     * Variable read by the concrete binding; setViewModel stores it here.
     */
    @Bindable
    protected SignUpViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * All view fields are required and are assigned once in the constructor.
     */
    @NonNull
    public final RegistrationEditText nameEditText;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RegistrationEditText emailEditText;
    @NonNull
    public final AppCompatButton signUpButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RegistrationEditText passwordEditText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final SquareSimpleDraweeViewForW photoView;
    @NonNull
    public final RegistrationEditText confirmPasswordEditText;
    @NonNull
    public final RegistrationEditText birthdayEditText;

    /**
     * The subclass passes each view from its bindings array in the order of these parameters.
     */
    protected FragmentSignUpDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RegistrationEditText nameEditText, AppCompatImageView avatarImage,
            ConstraintLayout rootLayout, RegistrationEditText emailEditText,
            AppCompatButton signUpButton, TextView titleText, TextView subtitleText,
            RegistrationEditText passwordEditText, LinearLayout footerLayout,
            SquareSimpleDraweeViewForW photoView, RegistrationEditText confirmPasswordEditText,
            RegistrationEditText birthdayEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEditText = nameEditText;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.emailEditText = emailEditText;
        this.signUpButton = signUpButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.passwordEditText = passwordEditText;
        this.footerLayout = footerLayout;
        this.photoView = photoView;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.birthdayEditText = birthdayEditText;
    }

    /**
     * Setting either variable schedules a rebind of the views that depend on it.
     */
    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
