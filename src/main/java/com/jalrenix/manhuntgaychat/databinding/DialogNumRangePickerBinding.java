/*
 * Declares the typed handle to the dialog_num_range_picker layout: left and right buttons, two
 * NumberPickers in the pickersBlock row and three value texts, all fixed at construction. Two
 * bindable inputs, a NumRangePickerViewModel and a click listener, are stored here.
 * DialogNumRangePickerBindingImpl pushes them into the views and writes edits of the three texts
 * back to the view model.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.numpickers.NumRangePickerViewModel;

public abstract class DialogNumRangePickerBinding extends ViewDataBinding {
  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final AppCompatTextView firstValueText;

  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final NumberPicker secondPicker;

  /**
   * Holds firstPicker and secondPicker; neither the row nor the pickers take any bound value.
   */
  @NonNull
  public final LinearLayout pickersBlock;

  @NonNull
  public final AppCompatTextView secondValueText;

  @NonNull
  public final AppCompatTextView thirdValueText;

  /**
   * Supplies the three labels shown in the value texts; change it through setViewModel so that a
   * rebind is scheduled.
   */
  @Bindable
  protected NumRangePickerViewModel viewModel;

  /**
   * Receives clicks from both leftButton and rightButton.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected DialogNumRangePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton, AppCompatTextView firstValueText,
      NumberPicker firstPicker, NumberPicker secondPicker, LinearLayout pickersBlock,
      AppCompatTextView secondValueText, AppCompatTextView thirdValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.firstValueText = firstValueText;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.pickersBlock = pickersBlock;
    this.secondValueText = secondValueText;
    this.thirdValueText = thirdValueText;
  }

  public abstract void setViewModel(@Nullable NumRangePickerViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static DialogNumRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNumRangePickerBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNumRangePickerBinding>inflateInternal(inflater, R.layout.dialog_num_range_picker, null, false, component);
  }
}
