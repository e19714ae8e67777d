/*
 * Shows a single-wheel number picker dialog bound to a NumPickerViewModel. The constructor
 * inflates the data-bound layout, fills the wheel with the view model's indices and display
 * labels, and routes wheel changes to the view model. OK reports the value at the wheel's index
 * and whether it differs from the opening value, then dismisses. Cancel just dismisses without a
 * callback.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.numpickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.DialogNumPickerBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base.AbstractNumPickerDialog;

public class NumPickerDialog extends AbstractNumPickerDialog {

    public interface IOnPicked {
        /**
         * value is the picked number itself, not its index. hasChanged compares it with the value
         * selected when the dialog opened.
         */
        void onPicked(int value, boolean hasChanged);
    }

    private NumPickerViewModel viewModel;
    private DialogNumPickerBinding binding;

    public NumPickerDialog(@NonNull Context context, NumPickerViewModel viewModel, @Nullable IOnPicked onPickedListener) {
        super(context);
        this.viewModel = viewModel;
        this.binding = DialogNumPickerBinding.inflate(LayoutInflater.from(context));
        this.binding.setClickListener(v -> NumPickerDialog.this.onButtonClicked(onPickedListener, v));
        this.binding.setViewModel(this.viewModel);
        setContentView(binding.getRoot());
        // Applies pending bindings at once rather than on the next frame, before the wheel is set
        // up below.
        binding.executePendingBindings();
        setNumberPickerTextColor(binding.numPicker, outputTextColor);
        binding.numPicker.setMinValue(0);
        // The wheel works in indices 0..length-1 and shows the matching strings. The view model
        // always holds at least one value, so the maximum is never negative.
        binding.numPicker.setMaxValue(this.viewModel.getValues().length - 1);
        binding.numPicker.setDisplayedValues(this.viewModel.getDisplayValues());
        binding.numPicker.setValue(this.viewModel.getSelectedIndex());
        // Wrapping is off, so the wheel stops at its first and last entries.
        binding.numPicker.setWrapSelectorWheel(false);
        binding.numPicker.setOnValueChangedListener((numberPicker, oldVal, newVal) -> onValueChanged(numberPicker, oldVal, newVal));
    }

    private void onButtonClicked(IOnPicked onPickedListener, View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                this.dismiss();
                break;
            case R.id.btnOk:
                if (onPickedListener != null) {
                    int valueIndex = binding.numPicker.getValue();
                    // The wheel's value is an index, and valueAt maps it to the number. E.g.
                    // values {150,160,170} opened at index 1: picking index 2 reports 170 with
                    // hasChanged true.
                    onPickedListener.onPicked(viewModel.valueAt(valueIndex), viewModel.isChanged(valueIndex));
                }
                this.dismiss();
                break;
        }
    }

    private void onValueChanged(NumberPicker numberPicker, int oldVal, int newVal) {
        // Forwards only the new index and the wheel. The base view model's handler does nothing,
        // so any reaction comes from a subclass.
        viewModel.onValueChanged(newVal, binding.numPicker);
    }
}
