/*
 * Binds one filter row that uses the picker layout. It works like the checkbox row but also marks
 * the title view as selected on every bind, before the bindings are applied.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.viewholder;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMenFilterPickerBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.IOnFilterInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder;

public class LabelFilterViewHolder extends BaseFilterViewHolder {
    @Override
    public void bind(BaseFilterDataHolder dataHolder, @Nullable IOnFilterInteraction listener) {
        // The cast is valid because the constructor always inflates vh_men_filter_picker.
        final VhMenFilterPickerBinding binding = (VhMenFilterPickerBinding) getBinding();
        binding.setDataHolder(dataHolder);
        binding.setListener(listener);
        // For a TextView, being selected is what lets marquee scrolling run if the layout enables
        // it. Doing this on each bind keeps recycled rows consistent.
        binding.titleView.setSelected(true);
        binding.executePendingBindings();
    }

    public LabelFilterViewHolder(LayoutInflater inflater) {
        // A null parent with attach false leaves attaching the row's view to the RecyclerView.
        super(DataBindingUtil.inflate(inflater, R.layout.vh_men_filter_picker, null, false));
    }
}
