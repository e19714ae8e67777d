/*
 * Shows a list of items as radio buttons in a dialog and returns the item list to a callback when
 * OK is pressed. The constructor builds one styled button per view-model item and tags it with
 * that item, so the check handler can write the new state straight onto the model object.
 * onButtonChecked clears every button and item before re-applying the clicked button's state, and
 * onActionClick routes the OK and Cancel clicks.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.singlepickers;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.DialogSinglePickerBinding;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base.AbstractSinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class SinglePickerDialog<T extends ICheckableStringRepresentation> extends AbstractSinglePickerDialog {

    private DialogSinglePickerBinding binding;
    private SinglePickerViewModel<T> viewModel;
    /**
     * Every button the constructor creates, in item order; onButtonChecked walks this list to
     * clear all checks.
     */
    private List<AppCompatRadioButton> buttons = new ArrayList<>();

    public SinglePickerDialog(@NonNull Context context, SinglePickerViewModel<T> viewModel, @Nullable IOnPicked<T> onPicked) {
        super(context);
        final Context _context = context;
        final SinglePickerDialog _self = this;
        this.viewModel = viewModel;

        binding = DialogSinglePickerBinding.inflate(LayoutInflater.from(context));
        binding.radioGroup.setOrientation(LinearLayout.VERTICAL);
        for (T item : viewModel.getItems()) {
            // Each button gets its own themed context so the FilterRadioButton style applies to a
            // button created in code.
            AppCompatRadioButton rbButton = new AppCompatRadioButton(new ContextThemeWrapper(_context, R.style.FilterRadioButton));
            int margin = (int) App.getDimen(R.dimen.picker_wrap_padding_text_top);
            int textMargin = (int) App.getDimen(R.dimen.picker_wrap_padding_text);

            rbButton.setPadding(
                    textMargin,
                    margin,
                    textMargin,
                    margin
            );
            rbButton.setLayoutParams(new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
            ));
            rbButton.setText(item.toDisplayString());
            // The initial check state comes from the item, so a value that is already picked shows
            // as checked when the dialog opens.
            rbButton.setChecked(item.isChecked());
            rbButton.setTextColor(App.getAppColor(R.color.picker_title_text_base));
            rbButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimen(R.dimen.multi_picker_label_base_font));
            rbButton.setTag(item);

            binding.radioGroup.addView(rbButton);

            // The listener is attached after setChecked above, so setting the initial state does
            // not run onButtonChecked.
            rbButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                _self.onButtonChecked(buttonView, isChecked);
            });

            buttons.add(rbButton);
        }
        binding.setClickListener(v -> {
            _self.onActionClick(onPicked, v);
        });
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());
        binding.executePendingBindings();
    }

    private void onButtonChecked(CompoundButton buttonView, boolean isChecked) {
        try {
            // uncheck all items
            for (AppCompatRadioButton button : buttons) {
                button.setChecked(false);
            }
            viewModel.clearChecked();

            // check clicked item
            buttonView.setChecked(isChecked);
            // This relies on the constructor setting each button's tag to its item; any exception
            // here is only logged.
            ICheckableStringRepresentation data = (ICheckableStringRepresentation)buttonView.getTag();
            data.setChecked(isChecked);
        }
        catch (Exception ss) {
            Logger.logError(ss);
        }
    }


    private void onActionClick(IOnPicked<T> handler, View v) {
        switch (v.getId()) {
            case R.id.btnOk: {
                if (handler != null) {
                    // The whole list is passed, not just the picked item; the receiver finds the
                    // choice through each item's isChecked state.
                    handler.onPicked(viewModel.getItems());
                }
                dismiss();
                break;
            }
            // Cancel only dismisses: check changes made while the dialog was open were already
            // written onto the items and are not undone here.
            case R.id.btnCancel: {
                dismiss();
                break;
            }
            default: {
                return;
            }
        }
    }

    public interface IOnPicked<T> {
        void onPicked(@NonNull List<T> items);
    }
}
