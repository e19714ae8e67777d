/*
 * Declares the two data-binding variables for a roadblock row, which exposes no child views. A
 * subclass stores the roadblock data and chat interaction and forwards taps on the root.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.RoadblockDataHolder;

public abstract class VhMessageRoadblockBinding extends ViewDataBinding {
  @Bindable
  protected RoadblockDataHolder mRoadblockData;

  @Bindable
  protected IOnChatInteraction mChatInteraction;

  /**
   * Passes no view fields, because this row binds only through its root layout.
   */
  protected VhMessageRoadblockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRoadblockData(@Nullable RoadblockDataHolder roadblockData);

  public abstract void setChatInteraction(@Nullable IOnChatInteraction chatInteraction);
}
