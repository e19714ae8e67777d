/*
 * Declares the chat fragment binding. It holds eleven views from the layout, from its containers
 * to the message list, the input field and the send, sticker, emoji, video and photo buttons. A
 * subclass sets its two bindable variables, a ChatViewModel and a click handler.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat.ChatViewModel;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final AppCompatImageButton stickerButton;

  @NonNull
  public final AppCompatImageButton emojiButton;

  @NonNull
  public final AppCompatImageButton videoButton;

  @NonNull
  public final AppCompatImageButton photoButton;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final AppCompatEditText messageInput;

  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * Set through setClickHandler: a single View.OnClickListener rather than one per button.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The base class gets the component, root and observable-slot count, and each view is stored
   * exactly as passed, so a subclass must supply them in this parameter order.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearContainer, RelativeLayout relativeContainer, FrameLayout frameContainer,
      AppCompatImageView imageView, AppCompatButton sendButton, AppCompatImageButton stickerButton,
      AppCompatImageButton emojiButton, AppCompatImageButton videoButton,
      AppCompatImageButton photoButton, RecyclerView messageList, AppCompatEditText messageInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearContainer = linearContainer;
    this.relativeContainer = relativeContainer;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.sendButton = sendButton;
    this.stickerButton = stickerButton;
    this.emojiButton = emojiButton;
    this.videoButton = videoButton;
    this.photoButton = photoButton;
    this.messageList = messageList;
    this.messageInput = messageInput;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
