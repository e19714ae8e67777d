/*
 * Declares the login screen binding. It holds nine views, among them username and password fields
 * inside TextInputLayouts, a login button, an action button and an UnderlinedTextView, all
 * supplied by a subclass that locates them. A LoginViewModel and a click listener are held in
 * @Bindable fields, with abstract setters declared for them. The views are final and fixed at
 * construction, while the variables can be replaced through the setters.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.UnderlinedTextView;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @Bindable
  protected LoginViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final UnderlinedTextView underlinedText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatEditText usernameInput;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final FrameLayout formFrame;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Each view argument is stored as is, so the subclass must pass views already located in the
   * inflated layout. _localFieldCount is forwarded for the subclass's observable slots.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, LinearLayout container, UnderlinedTextView underlinedText,
      AppCompatButton actionButton, AppCompatEditText usernameInput,
      TextInputLayout usernameLayout, FrameLayout formFrame, AppCompatEditText passwordInput,
      TextInputLayout passwordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.container = container;
    this.underlinedText = underlinedText;
    this.actionButton = actionButton;
    this.usernameInput = usernameInput;
    this.usernameLayout = usernameLayout;
    this.formFrame = formFrame;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
