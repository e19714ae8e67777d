/*
 * Feeds a list of checkable multi-picker rows. replaceItems swaps the whole backing list and
 * triggers a full redraw. onCreateViewHolder inflates one row holder per request, and
 * onBindViewHolder hands the item at a position, with the shared interaction listener, to that
 * holder.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;

import java.util.List;

public class MultiPickerAdapter extends AbstractAdapter<MultiPickerItemViewModel, MultiPickerViewHolder, IOnInteraction<MultiPickerItemViewModel>> {
    /**
     * Refills the base class list with the given items rather than keeping the caller's list. The
     * single full notify redraws every row, since no per-item diff is computed.
     */
    @Override
    public void replaceItems(@NonNull List<MultiPickerItemViewModel> items) {
        getItems().clear();
        getItems().addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MultiPickerViewHolder holder, int position) {
        holder.bind(getItems().get(position), getInteractionListener());
    }

    @Override
    public MultiPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MultiPickerViewHolder.create(getInflater(parent.getContext()));
    }
}
