/*
 * Holds the four views of an inbox filter row (arrow icon, title, label block and check icon) and
 * two bindable variables, a click handler and a filter item. The concrete subclass sets the
 * title's text and colour and the check icon's visibility from the item.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.simplefilter.SimpleFilterDataHolder;

public abstract class VhInboxFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout labelBlock;

  @NonNull
  public final AppCompatImageView checkIcon;

  @Bindable
  protected IOnInteraction mOnInteraction;

  @Bindable
  protected SimpleFilterDataHolder mFilterItem;

  /**
   * All four views arrive already located and are stored in final fields; the parameter order must
   * match the subclass's super call.
   */
  protected VhInboxFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowIcon, AppCompatTextView titleText, LinearLayout labelBlock,
      AppCompatImageView checkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.labelBlock = labelBlock;
    this.checkIcon = checkIcon;
  }

  public abstract void setOnInteraction(@Nullable IOnInteraction onInteraction);

  public abstract void setFilterItem(@Nullable SimpleFilterDataHolder filterItem);
}
