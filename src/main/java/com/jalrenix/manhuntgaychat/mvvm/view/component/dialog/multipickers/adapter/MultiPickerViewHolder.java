/*
 * Holds one multi-picker row built from a data-bound layout. create inflates the binding and wraps
 * it, and bind pushes the row's view model into the binding, leaving the layout's expressions to
 * render it.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.adapter;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhDlgMultiPickerBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;

public class MultiPickerViewHolder extends AbstractViewHolder<VhDlgMultiPickerBinding, MultiPickerItemViewModel, IOnInteraction<MultiPickerItemViewModel>> {

    public static MultiPickerViewHolder create(LayoutInflater inflater) {
        // Inflated with no parent and attachToParent false, so the list attaches the row view
        // itself later.
        VhDlgMultiPickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.vh_dlg_multi_picker, null, false);
        return new MultiPickerViewHolder(binding);
    }

    public MultiPickerViewHolder(VhDlgMultiPickerBinding binding) {
        super(binding);
    }

    /**
     * Sets the view model again on every bind, so a recycled holder shows the new row's data
     * instead of the old one.
     */
    @Override
    public void bind(MultiPickerItemViewModel holder, @Nullable IOnInteraction<MultiPickerItemViewModel> listener) {
        getBinding().setViewModel(holder);
    }
}
