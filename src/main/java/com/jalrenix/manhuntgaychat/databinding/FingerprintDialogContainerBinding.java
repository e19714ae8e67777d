/*
 * Gives typed access to a fingerprint dialog's views and one bindable click handler, with static
 * factories that inflate the layout and return its binding. Callers inflate through inflate and
 * then call setClickHandler; the concrete subclass decides how the handler reaches the button.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;

public abstract class FingerprintDialogContainerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton fingerprintButton;

  @NonNull
  public final RelativeLayout fingerprintContainer;

  @NonNull
  public final AppCompatTextView fingerprintDescription;

  @NonNull
  public final AppCompatImageView fingerprintIcon;

  @NonNull
  public final AppCompatTextView fingerprintStatus;

  /**
   * The subclass reads this when the button is clicked, so it stays null until setClickHandler
   * runs.
   */
  @Bindable
  protected View.OnClickListener clickHandler;

  protected FingerprintDialogContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton fingerprintButton,
      RelativeLayout fingerprintContainer, AppCompatTextView fingerprintDescription,
      AppCompatImageView fingerprintIcon, AppCompatTextView fingerprintStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fingerprintButton = fingerprintButton;
    this.fingerprintContainer = fingerprintContainer;
    this.fingerprintDescription = fingerprintDescription;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintStatus = fingerprintStatus;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @NonNull
  public static FingerprintDialogContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; root and attachToRoot follow LayoutInflater,
    // so with attachToRoot false the root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FingerprintDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, cast here; the cast
    // assumes the layout is bound to this class.
    return ((FingerprintDialogContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fingerprint_dialog_container, root, attachToRoot, component));
  }
}
