/*
 * Declares the typed handle to the dialog_num_picker layout: two buttons, a NumberPicker and a
 * value text, all fixed at construction, plus two bindable inputs, a view model of the abstract
 * number-picker type and a click listener. DialogNumPickerBindingImpl implements the setters and
 * pushes those inputs into the views on each binding pass. Callers get an instance from inflate
 * and then set the inputs.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base.AbstractNumPickerViewModel;

public abstract class DialogNumPickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final NumberPicker numPicker;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Held here and read by the subclass when it binds; change it through setViewModel so that a
   * rebind is scheduled.
   */
  @Bindable
  protected AbstractNumPickerViewModel viewModel;

  /**
   * Receives clicks from both firstButton and secondButton.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected DialogNumPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton firstButton, AppCompatButton secondButton, NumberPicker numPicker,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.numPicker = numPicker;
    this.valueText = valueText;
  }

  public abstract void setViewModel(@Nullable AbstractNumPickerViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static DialogNumPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNumPickerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNumPickerBinding>inflateInternal(inflater, R.layout.dialog_num_picker, null, false, component);
  }
}
