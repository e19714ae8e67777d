/*
 * Declares the views of a posted link-preview row, including a nested binding for the included
 * preview layout, plus two bindable variables whose setters a subclass implements. The subclass
 * passes the views in a fixed order that the assignments below keep.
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

public abstract class VhMessageUrlPreviewPostedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final RelativeLayout content;

  /**
   * Nested binding for the included preview layout; the subclass forwards the data holder,
   * invalidation and lifecycle owner to it.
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
   * Read by the subclass only inside its click callbacks.
   */
  @Bindable
  protected IOnChatInteraction chatInteraction;

  @Bindable
  protected UrlPreviewMessageDataHolder urlPreviewData;

  /**
   * Parameters must arrive in this order: several share a type, so a swap would compile yet bind
   * the wrong view.
   */
  protected VhMessageUrlPreviewPostedBinding(Object _bindingComponent, View _root,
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
