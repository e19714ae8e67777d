/*
 * Declares the views and the two data-binding variables for a location message row that the local
 * user sent. A concrete subclass passes in the views taken from the inflated layout and implements
 * both setters, which store the value and schedule a rebind. The location data feeds the time text
 * and the click payloads. The chat interaction receives avatar, map and long-press events.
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
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.LocationMessageDataHolder;

public abstract class VhMessageLocationPostedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatImageView mapImage;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final RelativeLayout wrapLayout;

  /**
   * Read by the subclass when it binds the time text and again when a click arrives, so a value
   * set later applies from the next tap on.
   */
  @Bindable
  protected LocationMessageDataHolder mLocationData;

  @Bindable
  protected IOnChatInteraction mChatInteraction;

  /**
   * Views arrive already cast by the subclass in this fixed order, and each field is final, so the
   * set of views cannot change after construction.
   */
  protected VhMessageLocationPostedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImage, RelativeLayout contentLayout, AppCompatImageView mapImage,
      AppCompatTextView locationText, RelativeLayout wrapLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.mapImage = mapImage;
    this.locationText = locationText;
    this.wrapLayout = wrapLayout;
  }

  /**
   * Takes effect only after the pending rebind runs; until then the visible time text still
   * reflects the previous data.
   */
  public abstract void setLocationData(@Nullable LocationMessageDataHolder locationData);

  public abstract void setChatInteraction(@Nullable IOnChatInteraction chatInteraction);
}
