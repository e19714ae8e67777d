/*
 * Declares the views and the two data-binding variables for a location message row received from
 * the chat partner. A concrete subclass passes in the views taken from the inflated layout and
 * implements both setters, which store the value and schedule a rebind. The location data supplies
 * the time text and the profile id for avatar taps. The chat interaction receives the avatar and
 * map taps.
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

public abstract class VhMessageLocationReceivedBinding extends ViewDataBinding {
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
   * Read by the subclass both when it binds the time text and when a tap arrives. Replacing it
   * changes what the next tap sends, even before the rebind runs.
   */
  @Bindable
  protected LocationMessageDataHolder mLocationData;

  @Bindable
  protected IOnChatInteraction mChatInteraction;

  /**
   * The subclass supplies the views in this fixed order from its mapped array. Each field is
   * final, so the views stay the same for the life of the binding.
   */
  protected VhMessageLocationReceivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView avatarImage, RelativeLayout contentLayout,
      AppCompatImageView mapImage, AppCompatTextView locationText, RelativeLayout wrapLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.mapImage = mapImage;
    this.locationText = locationText;
    this.wrapLayout = wrapLayout;
  }

  public abstract void setLocationData(@Nullable LocationMessageDataHolder locationData);

  /**
   * Only stores the value and marks it dirty. No view is redrawn for this change, because the
   * handlers look it up when they fire.
   */
  public abstract void setChatInteraction(@Nullable IOnChatInteraction chatInteraction);
}
