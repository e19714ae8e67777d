/*
 * Declares the view fields and bindable variables of a received text-message row and leaves the
 * two variable setters to a subclass. The subclass constructor resolves each view from the
 * inflated layout and passes them here in a fixed order, which the assignments below keep.
 * chatInteraction and messageData are read by the subclass when it binds text and handles clicks.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.TextMessageDataHolder;

public abstract class VhMessageTextReceivedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ShapeableImageView parsedImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final RelativeLayout textWrap;

  @NonNull
  public final AppCompatTextView timestamp;

  @NonNull
  public final RelativeLayout wrap;

  /**
   * Handler for row clicks, set through setChatInteraction and read by the subclass only when a
   * click arrives.
   */
  @Bindable
  protected IOnChatInteraction chatInteraction;

  @Bindable
  protected TextMessageDataHolder messageData;

  /**
   * The arguments must follow the subclass call exactly: neighbouring parameters share types, so a
   * swap would compile but bind the wrong view.
   */
  protected VhMessageTextReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, RelativeLayout content, FrameLayout imageContainer,
      ShapeableImageView parsedImage, ProgressBar progressBar, AppCompatTextView text,
      RelativeLayout textWrap, AppCompatTextView timestamp, RelativeLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.imageContainer = imageContainer;
    this.parsedImage = parsedImage;
    this.progressBar = progressBar;
    this.text = text;
    this.textWrap = textWrap;
    this.timestamp = timestamp;
    this.wrap = wrap;
  }

  public abstract void setChatInteraction(@Nullable IOnChatInteraction chatInteraction);

  public abstract void setMessageData(@Nullable TextMessageDataHolder messageData);
}
