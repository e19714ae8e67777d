/*
 * Shows a two-wheel range picker dialog driven by a NumRangePickerViewModel. The constructor
 * inflates the data-bound layout and sets each wheel to span its own value array's indices, with
 * display labels and a starting index from the view model. Each wheel's change goes to the view
 * model together with both wheels, so a subclass can adjust one wheel when the other moves. OK
 * reads both indices, maps them to numbers and reports them with a changed flag before dismissing.
 * Cancel dismisses without calling back.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.numpickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.DialogNumRangePickerBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base.AbstractNumPickerDialog;

public class NumRangePickerDialog extends AbstractNumPickerDialog {

    public interface IOnPicked {
        /**
         * Both values are numbers, not indices. hasChanged is true if either one differs from its
         * opening value.
         */
        void onPicked(int firstValue, int secondValue, boolean hasChanged);
    }

    private NumRangePickerViewModel viewModel;
    private DialogNumRangePickerBinding binding;

    public NumRangePickerDialog(@NonNull Context context, NumRangePickerViewModel viewModel, @Nullable IOnPicked onPickedListener) {
        super(context);
        this.viewModel = viewModel;
        this.binding = DialogNumRangePickerBinding.inflate(LayoutInflater.from(context));
        // One click listener serves both buttons and tells them apart by view id. A null picked
        // listener still lets OK dismiss.
        this.binding.setClickListener(v -> NumRangePickerDialog.this.onButtonClicked(onPickedListener, v));
        this.binding.setViewModel(this.viewModel);
        setContentView(binding.getRoot());
        // Applies pending bindings at once, before the wheels are set up below.
        binding.executePendingBindings();
        setNumberPickerTextColor(binding.firstPicker, outputTextColor);
        setNumberPickerTextColor(binding.secondPicker, outputTextColor);
        // init first picker
        binding.firstPicker.setMinValue(0);
        // The first wheel spans only the first array's indices. The two arrays may differ in
        // length, so each wheel gets its own maximum.
        binding.firstPicker.setMaxValue(this.viewModel.getFirstValues().length - 1);
        binding.firstPicker.setDisplayedValues(this.viewModel.getFirstDisplayValues());
        binding.firstPicker.setValue(this.viewModel.getFirstIndex());
        // Unlike the single picker, both wheels wrap, so scrolling past the last index lands on
        // index 0.
        binding.firstPicker.setWrapSelectorWheel(true);
        // The method reference receives the wheel, the old index and the new index. Only the new
        // index is forwarded.
        binding.firstPicker.setOnValueChangedListener(this::onFirstValueChanged);
        // init second picker
        binding.secondPicker.setMinValue(0);
        binding.secondPicker.setMaxValue(this.viewModel.getSecondValues().length - 1);
        binding.secondPicker.setDisplayedValues(this.viewModel.getSecondDisplayValues());
        binding.secondPicker.setValue(this.viewModel.getSecondIndex());
        binding.secondPicker.setWrapSelectorWheel(true);
        binding.secondPicker.setOnValueChangedListener(this::onSecondValueChanged);
    }

    private void onButtonClicked(IOnPicked onPickedListener, View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                this.dismiss();
                break;
            case R.id.btnOk:
                if (onPickedListener != null) {
                    int firstIndex = binding.firstPicker.getValue();
                    int secondIndex = binding.secondPicker.getValue();
                    // Indices become numbers here. E.g. first {18,19,20} opened at 0 and second
                    // {30,40} opened at 1: OK with indices 2 and 1 reports 20, 40 and true.
                    int firstValue = viewModel.firstValueAt(firstIndex);
                    int secondValue = viewModel.secondValueAt(secondIndex);
                    onPickedListener.onPicked(firstValue, secondValue, viewModel.hasChanged(firstValue, secondValue));
                }
                this.dismiss();
                break;
        }
    }

    private void onFirstValueChanged(NumberPicker numberPicker, int oldVal, int newVal) {
        // Both pickers are passed so the view model can move one wheel in response to the other,
        // as the age subclass does.
        viewModel.onFirstValueChanged(newVal, binding.firstPicker, binding.secondPicker);
    }

    private void onSecondValueChanged(NumberPicker numberPicker, int oldVal, int newVal) {
        viewModel.onSecondValueChanged(newVal, binding.firstPicker, binding.secondPicker);
    }
}
