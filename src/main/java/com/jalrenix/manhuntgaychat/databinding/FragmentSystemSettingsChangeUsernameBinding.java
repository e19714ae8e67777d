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
 * Base for the change-username layout, holding one field, one button and the id-only layout.
 */
public abstract class FragmentSystemSettingsChangeUsernameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RegistrationEditText usernameField;

  @NonNull
  public final AppCompatButton submitButton;

  @Bindable
  protected SystemSettingsModel mModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The layout view takes slot 3 and is passed first; the field and the button take slots 1 and 2.
   */
  protected FragmentSystemSettingsChangeUsernameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout, RegistrationEditText usernameField,
      AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.usernameField = usernameField;
    this.submitButton = submitButton;
  }

  /**
   * Accepts null; the username field then binds null text.
   */
  public abstract void setModel(@Nullable SystemSettingsModel model);

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
