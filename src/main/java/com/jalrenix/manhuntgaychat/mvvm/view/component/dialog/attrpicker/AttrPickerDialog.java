/*
 * Shows a single-choice wheel dialog over a list of checkable models and reports the chosen one to
 * a listener. The constructor binds the view model and itself into the shared number-picker
 * layout. It maps wheel values 0..size-1 onto list indexes, labelled with the view model's display
 * strings. The OK button turns the current wheel value back into a model.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.attrpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.DialogNumPickerBinding;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base.AbstractNumPickerDialog;

public class AttrPickerDialog<T extends AbstractCheckableModel> extends AbstractNumPickerDialog implements View.OnClickListener {
    private final DialogNumPickerBinding binding;
    private final AttrPickerViewModel viewModel;
    private final IAttrDialogChooseListener<T> listener;

    public AttrPickerDialog(@NonNull final Context context, final AttrPickerViewModel viewModel,
                            final IAttrDialogChooseListener<T> listener) {
        super(context);
        binding = DialogNumPickerBinding.inflate(LayoutInflater.from(context));
        this.viewModel = viewModel;
        this.listener = listener;
        binding.setViewModel(this.viewModel);
        binding.setClickListener(this);
        setContentView(binding.getRoot());
        setNumberPickerTextColor(binding.numPicker, outputTextColor);
        binding.numPicker.setMinValue(0);
        // Wheel values are list indexes, so the list needs at least one entry; a three-item list
        // gives a range of 0 to 2.
        binding.numPicker.setMaxValue(this.viewModel.getModels().size() - 1);
        binding.numPicker.setDisplayedValues(this.viewModel.getDisplayedValues());
        binding.numPicker.setValue(this.viewModel.getDefaultPosition());
        binding.numPicker.setWrapSelectorWheel(false);
    }

    @Override
    public void onClick(View view) {
        // Dismissal runs first, so every click, OK or not, closes the dialog before anything is
        // reported.
        dismiss();
        if (view.getId() == R.id.btnOk) {
            if (binding == null || listener == null || viewModel == null) {
                return;
            }
            // Failures while reading the position or inside the listener are only logged, and the
            // dialog is already closed either way.
            try {
                int position = binding.numPicker.getValue();
                T obj = (T) viewModel.getModels().get(position);
                listener.onAttrChosen(obj);
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }
}
