/*
 * Binds one filter row that uses the checkbox layout. The constructor inflates that layout through
 * data binding, and bind hands the data holder and listener to the generated binding, whose
 * expressions drive the row's views.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.viewholder;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMenFilterCheckboxBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.IOnFilterInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder;

public class CheckboxFilterViewHolder extends BaseFilterViewHolder {
    @Override
    public void bind(BaseFilterDataHolder dataHolder, @Nullable IOnFilterInteraction listener) {
        // The cast holds because the constructor only ever creates a VhMenFilterCheckboxBinding.
        final VhMenFilterCheckboxBinding binding = (VhMenFilterCheckboxBinding) getBinding();
        binding.setDataHolder(dataHolder);
        binding.setListener(listener);
        // Applies the new values right away, so a recycled row does not briefly show the previous
        // item's state.
        binding.executePendingBindings();
    }

    public CheckboxFilterViewHolder(LayoutInflater inflater) {
        super(DataBindingUtil.inflate(inflater, R.layout.vh_men_filter_checkbox, null, false));
    }
}
