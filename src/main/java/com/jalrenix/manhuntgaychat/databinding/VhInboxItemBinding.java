/*
 * Holds the views of an inbox row built around a SwipeLayout, including an avatar, name and time
 * texts, a thumbnail, a count text, and delete and more icons. It also declares three bindable
 * variables: an inbox-specific interaction handler, a plain click listener and the inbox item. The
 * setters are abstract, so a subclass decides how each variable reaches these views and which
 * views react to clicks.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.IOnInboxInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.InboxItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareFrameLayoutForH;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareImageViewForH;

public abstract class VhInboxItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final SquareFrameLayoutForH leftSquare;

  @NonNull
  public final SquareFrameLayoutForH rightSquare;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final View divider;

  @NonNull
  public final SquareImageViewForH thumbnailImage;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  /**
   * The handler here is an IOnInboxInteraction, not the IOnInteraction used by the gallery and
   * filter rows.
   */
  @Bindable
  protected IOnInboxInteraction mInteraction;

  /**
   * This is a standard View.OnClickListener kept apart from the interaction handler; where it is
   * attached is left to the subclass.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The data for one row; which of the views it fills is decided by the subclass.
   */
  @Bindable
  protected InboxItemDataHolder mInboxItem;

  /**
   * Fourteen views are passed in already located, and each is stored in a final field. The order
   * of these parameters must match the subclass's super call exactly, since several share a type:
   * four AppCompatImageView-typed or FrameLayout-typed pairs could be swapped without a compile
   * error.
   */
  protected VhInboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, FrameLayout contentFrame, SquareFrameLayoutForH leftSquare,
      SquareFrameLayoutForH rightSquare, AppCompatImageView avatarImage, FrameLayout badgeFrame,
      AppCompatTextView nameText, AppCompatTextView timeText, View divider,
      SquareImageViewForH thumbnailImage, AppCompatTextView countText, SwipeLayout swipeLayout,
      AppCompatImageView deleteIcon, AppCompatImageView moreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.leftSquare = leftSquare;
    this.rightSquare = rightSquare;
    this.avatarImage = avatarImage;
    this.badgeFrame = badgeFrame;
    this.nameText = nameText;
    this.timeText = timeText;
    this.divider = divider;
    this.thumbnailImage = thumbnailImage;
    this.countText = countText;
    this.swipeLayout = swipeLayout;
    this.deleteIcon = deleteIcon;
    this.moreIcon = moreIcon;
  }

  /**
   * All three setters accept null; this class stores nothing itself, so what a set does depends
   * entirely on the subclass.
   */
  public abstract void setInteraction(@Nullable IOnInboxInteraction interaction);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setInboxItem(@Nullable InboxItemDataHolder inboxItem);
}
