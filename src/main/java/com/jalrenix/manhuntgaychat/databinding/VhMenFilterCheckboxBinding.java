/*
 * Abstract binding for a checkbox row in the men filter list. It keeps the bindable filter
 * listener and data holder and exposes the row's checkbox and title view, which
 * VhMenFilterCheckboxBindingImpl fills in and updates.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.IOnFilterInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder;

public abstract class VhMenFilterCheckboxBinding extends ViewDataBinding {
  @Bindable
  protected IOnFilterInteraction mListener;

  @Bindable
  protected BaseFilterDataHolder mDataHolder;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Receives views the subclass has already located, and passes _localFieldCount to
   * ViewDataBinding as the number of observable slots.
   */
  protected VhMenFilterCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleView = titleView;
  }

  public abstract void setListener(@Nullable IOnFilterInteraction listener);

  public abstract void setDataHolder(@Nullable BaseFilterDataHolder dataHolder);
}
