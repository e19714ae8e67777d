/*
 * Declares the views and bindable variables of a received link-preview row, with a nested binding
 * for the included preview layout, and leaves both setters abstract. Unlike the posted variant,
 * the variable fields carry an m prefix, so code that reads them must use mChatInteraction and
 * mUrlPreviewData.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder;

public abstract class VhMessageUrlPreviewReceivedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final RelativeLayout content;

  /**
   * Nested binding for the included preview layout, passed in by the subclass.
   */
  @NonNull
  public final IncludeUrlPreviewBinding includeUrlPreview;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final RelativeLayout wrap;

  @NonNull
  public final RelativeLayout wrapWrap;

  /**
   * Protected, so only this type, its subclasses and its package can read the handler directly.
   */
  @Bindable
  protected IOnChatInteraction mChatInteraction;

  @Bindable
  protected UrlPreviewMessageDataHolder mUrlPreviewData;

  /**
   * Views must be passed in this order; adjacent parameters of the same type would swap without
   * any compile error.
   */
  protected VhMessageUrlPreviewReceivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView avatar, RelativeLayout content,
      IncludeUrlPreviewBinding includeUrlPreview, AppCompatTextView titleText,
      AppCompatTextView descriptionText, RelativeLayout wrap, RelativeLayout wrapWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.includeUrlPreview = includeUrlPreview;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.wrap = wrap;
    this.wrapWrap = wrapWrap;
  }

  public abstract void setChatInteraction(@Nullable IOnChatInteraction chatInteraction);

  public abstract void setUrlPreviewData(@Nullable UrlPreviewMessageDataHolder urlPreviewData);
}
