/*
 * Wheel dialog for choosing one build model, with the same flow as the generic attribute picker
 * but typed to BuildModel and its own listener. Wheel values 0..size-1 are indexes into the view
 * model's build list. OK passes the model at the current value to onBuildChosen.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.buildpickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.DialogNumPickerBinding;
import com.jalrenix.manhuntgaychat.mvvm.listeners.IBuildDialogChooseListener;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base.AbstractNumPickerDialog;

public class BuildPickerDialog extends AbstractNumPickerDialog implements View.OnClickListener {
	private final DialogNumPickerBinding binding;
	private final BuildPickerViewModel viewModel;
	private final IBuildDialogChooseListener listener;

	public BuildPickerDialog(@NonNull final Context context,
	                         final BuildPickerViewModel viewModel,
	                         final IBuildDialogChooseListener listener) {
		super(context);

		binding = DialogNumPickerBinding.inflate(LayoutInflater.from(context));
		this.viewModel = viewModel;
		this.listener = listener;
		binding.setViewModel(this.viewModel);
		binding.setClickListener(this);
		setContentView(binding.getRoot());

		setNumberPickerTextColor(binding.numPicker, outputTextColor);

		binding.numPicker.setMinValue(0);
		// Needs a non-empty list, because the maximum is the last index; for five builds it is 4.
		binding.numPicker.setMaxValue(this.viewModel.getBuildModels()
				.size() - 1);
		binding.numPicker.setDisplayedValues(this.viewModel.getDisplayedValues());
		binding.numPicker.setValue(this.viewModel.getDefaultPosition());
		binding.numPicker.setWrapSelectorWheel(false);
	}

	@Override
	public void onClick(View view) {
		// Closing comes first, so any click dismisses the dialog, and only OK reports a choice.
		dismiss();
		if (view.getId() == R.id.btnOk) {
			if (binding == null || listener == null || viewModel == null) {
				return;
			}
			// Unlike the attribute picker, nothing here catches errors from the lookup or the
			// listener.
			int position = binding.numPicker.getValue();
			BuildModel model = viewModel.getBuildModels().get(position);
			listener.onBuildChosen(model);
		}
	}
}
