/*
 * Declares the typed handle to the dialog_pop_up_layout layout: a container row, an icon, an
 * avatar image, a title and a message text, all fixed at construction. It has no bindable
 * variables, so callers fill these views directly after inflate.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrenix.manhuntgaychat.R;

public abstract class DialogPopUpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * A Fresco SimpleDraweeView, unlike the plain AppCompatImageView used for the icon.
   */
  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  protected DialogPopUpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatImageView iconImage, SimpleDraweeView avatarImage,
      AppCompatTextView titleText, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static DialogPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPopUpLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPopUpLayoutBinding>inflateInternal(inflater, R.layout.dialog_pop_up_layout, null, false, component);
  }
}
