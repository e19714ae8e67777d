/*
 * Declares the views and the two data-binding variables for a text message row that the local user
 * sent. The row has an avatar, a media frame with an image and a progress bar, a text bubble and a
 * time label inside content and wrap layouts. A concrete subclass passes in all nine views in
 * constructor order and implements the setters that store the text data and the chat interaction.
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

public abstract class VhMessageTextPostedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Holds the message image and the progress bar as the row's media area, separate from the text
   * bubble.
   */
  @NonNull
  public final FrameLayout mediaFrame;

  @NonNull
  public final ShapeableImageView messageImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final RelativeLayout bubbleLayout;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final RelativeLayout wrapLayout;

  /**
   * Unlike the other bindings in this package, the variable fields here carry no m prefix.
   * Subclass code must refer to them by these exact names.
   */
  @Bindable
  protected TextMessageDataHolder textData;

  @Bindable
  protected IOnChatInteraction chatInteraction;

  /**
   * The subclass must pass the nine views in exactly this order; each is stored in a final field,
   * so the row's views are fixed once the binding is built.
   */
  protected VhMessageTextPostedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImage, RelativeLayout contentLayout, FrameLayout mediaFrame,
      ShapeableImageView messageImage, ProgressBar progressBar, AppCompatTextView messageText,
      RelativeLayout bubbleLayout, AppCompatTextView timeText, RelativeLayout wrapLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.mediaFrame = mediaFrame;
    this.messageImage = messageImage;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.bubbleLayout = bubbleLayout;
    this.timeText = timeText;
    this.wrapLayout = wrapLayout;
  }

  /**
   * Implemented by the subclass, which stores the value for binding. The value may be null.
   */
  public abstract void setTextData(@Nullable TextMessageDataHolder textData);

  public abstract void setChatInteraction(@Nullable IOnChatInteraction chatInteraction);
}
