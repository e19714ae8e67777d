/*
 * Declares the typed handle to the dialog_permission layout: an action button, a link text, an
 * icon and two texts, all fixed at construction. Two bindable inputs, a
 * PermissionHelper.PERMISSION value and a click listener, are stored here.
 * DialogPermissionBindingImpl implements the setters and fills the icon and texts from the
 * permission on each binding pass.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.helpers.PermissionHelper;

public abstract class DialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Source of the icon and of the message, detail and button texts; set it through setPermission
   * so that a rebind is scheduled.
   */
  @Bindable
  protected PermissionHelper.PERMISSION permission;

  /**
   * Receives clicks from both actionButton and linkText.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, AppCompatTextView linkText, AppCompatImageView iconImage,
      AppCompatTextView messageText, AppCompatTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.linkText = linkText;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.detailText = detailText;
  }

  public abstract void setPermission(@Nullable PermissionHelper.PERMISSION permission);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, null, false, component);
  }
}
