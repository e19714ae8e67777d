/*
 * Declares the sign-up detail screen's binding surface: twelve public view references covering the
 * photo area, the profile text inputs, the titles, the footer and the sign-up button, plus
 * bindable SignUpViewModel and click listener slots. A concrete subclass locates the views, passes
 * them to the constructor in parameter order and implements the two setters.
 */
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

public abstract class FragmentSignUpDetailBinding extends ViewDataBinding {

    @Bindable
    protected SignUpViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final RegistrationEditText aboutEditText;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final ConstraintLayout addPhotoLayout;
    @NonNull
    public final RegistrationEditText buildEditText;
    @NonNull
    public final AppCompatButton signUpButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RegistrationEditText heightEditText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final SquareSimpleDraweeViewForW photoView;
    @NonNull
    public final RegistrationEditText tagLineEditText;
    @NonNull
    public final RegistrationEditText unitTypeEditText;

    /**
     * Stores each of the twelve views in the field of the same name and does nothing else. The
     * caller's argument order decides which view lands where, so swapping two RegistrationEditText
     * arguments still compiles but puts the wrong input in each field.
     */
    protected FragmentSignUpDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RegistrationEditText aboutEditText, AppCompatImageView avatarImage,
            ConstraintLayout addPhotoLayout, RegistrationEditText buildEditText,
            AppCompatButton signUpButton, TextView titleText, TextView subtitleText,
            RegistrationEditText heightEditText, LinearLayout footerLayout,
            SquareSimpleDraweeViewForW photoView, RegistrationEditText tagLineEditText,
            RegistrationEditText unitTypeEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutEditText = aboutEditText;
        this.avatarImage = avatarImage;
        this.addPhotoLayout = addPhotoLayout;
        this.buildEditText = buildEditText;
        this.signUpButton = signUpButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.heightEditText = heightEditText;
        this.footerLayout = footerLayout;
        this.photoView = photoView;
        this.tagLineEditText = tagLineEditText;
        this.unitTypeEditText = unitTypeEditText;
    }

    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
