/*
 * Abstract binding for a picker row in the men filter list. It exposes an icon, a title and a
 * subtitle view, along with a bindable filter listener and data holder for a subclass to bind.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.IOnFilterInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder;

public abstract class VhMenFilterPickerBinding extends ViewDataBinding {
  /**
   * Unlike the checkbox binding, these bindable fields are named listener and dataHolder without
   * the m prefix, so subclass code refers to them by these names.
   */
  @Bindable
  protected IOnFilterInteraction listener;

  @Bindable
  protected BaseFilterDataHolder dataHolder;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  protected VhMenFilterPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setListener(@Nullable IOnFilterInteraction listener);

  public abstract void setDataHolder(@Nullable BaseFilterDataHolder dataHolder);
}
