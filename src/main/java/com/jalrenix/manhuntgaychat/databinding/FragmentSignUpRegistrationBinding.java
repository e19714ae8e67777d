/*
 * Defines the base binding type for a sign-up registration layout. It exposes the layout's views
 * as public final fields and holds two bindable variables, a click listener and a SignUpViewModel.
 * A concrete subclass sets these variables through the abstract setters and turns them into view
 * updates.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.UnderlinedTextView;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel;

public abstract class FragmentSignUpRegistrationBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected SignUpViewModel mViewModel;

  @NonNull
  public final RegistrationEditText aboutEditText;

  @NonNull
  public final RegistrationEditText nameEditText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RegistrationEditText photoEditText;

  @NonNull
  public final RegistrationEditText ageEditText;

  @NonNull
  public final UnderlinedTextView termsTextView;

  @NonNull
  public final RegistrationEditText heightEditText;

  /**
   * Stores the views exactly as the subclass passes them. _localFieldCount tells ViewDataBinding
   * how many observable slots the subclass may register.
   */
  protected FragmentSignUpRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RegistrationEditText aboutEditText, RegistrationEditText nameEditText,
      AppCompatButton submitButton, LinearLayout layoutContainer,
      RegistrationEditText photoEditText, RegistrationEditText ageEditText,
      UnderlinedTextView termsTextView, RegistrationEditText heightEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutEditText = aboutEditText;
    this.nameEditText = nameEditText;
    this.submitButton = submitButton;
    this.layoutContainer = layoutContainer;
    this.photoEditText = photoEditText;
    this.ageEditText = ageEditText;
    this.termsTextView = termsTextView;
    this.heightEditText = heightEditText;
  }

  /**
   * The concrete subclass decides how a new listener or view model marks bindings dirty and
   * triggers a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);
}
