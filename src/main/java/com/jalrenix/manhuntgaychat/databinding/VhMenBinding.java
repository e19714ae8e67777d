/*
 * Abstract binding for one grid cell. It holds the cell's listener and data holder as bindable
 * fields and exposes its thumbnail, lock and status image views, which a subclass such as
 * VhMenBindingImpl fills and updates.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder;

public abstract class VhMenBinding extends ViewDataBinding {
  @Bindable
  protected IOnInteraction mListener;

  @Bindable
  protected AbstractManDataHolder mDataHolder;

  @NonNull
  public final AppCompatImageView thumbnailView;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final AppCompatImageView statusIcon;

  /**
   * Receives the views the subclass has already located. _localFieldCount goes to ViewDataBinding
   * as the number of observable slots.
   */
  protected VhMenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnailView, AppCompatImageView lockIcon,
      AppCompatImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailView = thumbnailView;
    this.lockIcon = lockIcon;
    this.statusIcon = statusIcon;
  }

  public abstract void setListener(@Nullable IOnInteraction listener);

  public abstract void setDataHolder(@Nullable AbstractManDataHolder dataHolder);
}
