/*
 * Declares the views and the bindable click listener for a VIP settings row: an icon and its
 * constraint-layout container. A concrete subclass supplies setClickListener and wires the
 * container's clicks to the stored listener.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class VhSystemSettingsVipBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
  /**
   * Read at click time by the subclass; null means taps are ignored.
   */
  @Bindable
  protected View.OnClickListener mClickListener;
  protected VhSystemSettingsVipBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView iconView
      , androidx.constraintlayout.widget.ConstraintLayout rootContainer
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootContainer = rootContainer;
  }
  /**
   * Implementations store the listener and schedule a rebind.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
