package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText;

/**
 * Base for the change-password layout. The concrete class supplies the setters, and the view
 * fields are fixed at construction.
 */
public abstract class FragmentSystemSettingsChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final RegistrationEditText confirmPasswordField;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RegistrationEditText newPasswordField;

  @NonNull
  public final RegistrationEditText currentPasswordField;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Set through setModel; the concrete class marks it dirty and rebinds.
   */
  @Bindable
  protected SystemSettingsModel mModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The constructor order differs from the view slots: the layout view takes slot 5 and the
   * current password takes slot 1.
   */
  protected FragmentSystemSettingsChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RegistrationEditText confirmPasswordField, LinearLayout layout,
      RegistrationEditText newPasswordField, RegistrationEditText currentPasswordField, AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordField = confirmPasswordField;
    this.layout = layout;
    this.newPasswordField = newPasswordField;
    this.currentPasswordField = currentPasswordField;
    this.submitButton = submitButton;
  }

  /**
   * Null is allowed and leaves the fields bound to null text.
   */
  public abstract void setModel(@Nullable SystemSettingsModel model);

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
