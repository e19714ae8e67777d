/*
 * Gives typed access to the About screen's four menu rows, arrows, text views and version label,
 * plus bindable AboutViewModel and click handler fields. The subclass fills the final view fields
 * once from the inflated layout and implements setClickHandler to route row clicks.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.AboutViewModel;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView arrow1;

  @NonNull
  public final AppCompatImageView arrow2;

  @NonNull
  public final AppCompatImageView arrow3;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final RelativeLayout itemOne;

  @NonNull
  public final RelativeLayout itemThree;

  @NonNull
  public final RelativeLayout itemTwo;

  @NonNull
  public final AppCompatTextView subMenuTitle;

  @NonNull
  public final RelativeLayout itemFour;

  @NonNull
  public final TextView version;

  /**
   * Unlike clickHandler, this field has no abstract setter here; the subclass declares its own.
   */
  @Bindable
  protected AboutViewModel viewModel;

  /**
   * Shared by every row; the subclass passes the clicked row to it.
   */
  @Bindable
  protected View.OnClickListener clickHandler;

  /**
   * Rows arrive in the order one, three, two, four, matching the field assignments below, so the
   * argument order must stay in step with the subclass's call.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrow, AppCompatImageView arrow1, AppCompatImageView arrow2,
      AppCompatImageView arrow3, AppCompatTextView desc, RelativeLayout itemOne,
      RelativeLayout itemThree, RelativeLayout itemTwo, AppCompatTextView subMenuTitle,
      RelativeLayout itemFour, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.desc = desc;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.subMenuTitle = subMenuTitle;
    this.itemFour = itemFour;
    this.version = version;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
