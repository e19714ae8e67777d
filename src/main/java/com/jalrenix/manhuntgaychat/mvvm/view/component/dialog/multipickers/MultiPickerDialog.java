/*
 * Shows a checklist dialog over a list of item view models and reports the list back through an
 * optional callback. The constructor binds the view model, wires both buttons to onButtonClicked,
 * and fills a vertical RecyclerView adapter with the view model's items. Clear unchecks every
 * item's model before reporting, while OK reports the items as they stand; both close the dialog.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.DialogMultiPickerBinding;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base.AbstractMultiPickerDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.adapter.MultiPickerAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.adapter.MultiPickerItemViewModel;

import java.util.List;

public class MultiPickerDialog extends AbstractMultiPickerDialog {
    private MultiPickerViewModel viewModel;
    private DialogMultiPickerBinding binding;
    private MultiPickerAdapter adapter;

    public MultiPickerDialog(@NonNull final Context context, final MultiPickerViewModel viewModel,
                             @Nullable final IOnPicked onPicked) {
        super(context);
        this.viewModel = viewModel;
        binding = DialogMultiPickerBinding.inflate(LayoutInflater.from(context));
        binding.setClickListener(view -> MultiPickerDialog.this.onButtonClicked(onPicked, view));
        binding.setViewModel(this.viewModel);
        setContentView(binding.getRoot());
        // Forces the pending bindings to run now instead of waiting for the next frame.
        binding.executePendingBindings();
        adapter = new MultiPickerAdapter();
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        binding.list.setAdapter(adapter);
        adapter.replaceItems(viewModel.getItems());
    }

    /**
     * Clicks from any other view fall through the switch and leave the dialog open.
     */
    private void onButtonClicked(final IOnPicked onPicked, final View v) {
        switch (v.getId()) {
            case R.id.btnClear: {
                final List<MultiPickerItemViewModel> items = viewModel.getItems();
                for (MultiPickerItemViewModel item : items) {
                    // Models are changed in place, so the items passed to the callback come back
                    // unchecked; items with a null model are skipped.
                    final ICheckableStringRepresentation model = (ICheckableStringRepresentation) item.getModel();
                    if (model != null) {
                        model.setChecked(false);
                    }
                }
                if (onPicked != null) {
                    onPicked.onPicked(items);
                }
                dismiss();
            }
            break;

            case R.id.btnOk: {
                // A null callback is allowed, and the dialog still closes.
                if (onPicked != null) {
                    onPicked.onPicked(viewModel.getItems());
                }
                dismiss();
            }
            break;
        }
    }

    /**
     * Receives the whole item list, not only the checked entries, for both Clear and OK.
     */
    public interface IOnPicked {
        void onPicked(@NonNull final List<MultiPickerItemViewModel> models);
    }

}
