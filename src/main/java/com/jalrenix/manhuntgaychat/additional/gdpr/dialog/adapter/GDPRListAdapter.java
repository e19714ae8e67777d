/*
 * Shows a list of GDPR providers as checkable rows and passes taps on to an IAdapterGDPRClick
 * listener. setProviders copies the given list into the adapter's own list and redraws every row.
 * onBindViewHolder then reads that list by position, colours each row by whether the provider is
 * subject to GDPR, and ticks the box from its stored consent. Taps on the name report the provider
 * and its position, and taps on the box report the box's new state.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.IAdapterGDPRClick;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.BaseGDPRProvider;
import com.jalrenix.manhuntgaychat.databinding.ItemGdprDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class GDPRListAdapter extends RecyclerView.Adapter<GDPRItemHolder> {

    private List<BaseGDPRProvider> providers = new ArrayList<>();

    private IAdapterGDPRClick listener;

    private void onProviderClick(BaseGDPRProvider value, int pos, View view) {
        if (listener != null) listener.onProviderClicked(value, pos);
    }

    private void onCheckClick(BaseGDPRProvider value, ItemGdprDialogBinding binding, View view) {
        // The click has already toggled the box, so a provider not subject to GDPR is unticked
        // again and always reports false.
        if (!value.isSubjectToGdpr()) {
            binding.checkBox.setChecked(false);
        }
        if (listener != null) listener.onProviderToggled(value, binding.checkBox.isChecked());
    }

    @Override
    public void onBindViewHolder(@NonNull GDPRItemHolder holder, int pos) {
        // The position is captured in the click lambdas below, so a tap reports the position the
        // row had when it was bound.
        BaseGDPRProvider value = getProviders().get(pos);
        ItemGdprDialogBinding binding = holder.getBinding();
        binding.setPolicy(value);
        if (value != null) {
            Context context = binding.getRoot().getContext();
            binding.rootLayout.setBackgroundColor(value.isSubjectToGdpr()
                    ? ContextCompat.getColor(context, R.color.picker_dialog_bg)
                    : ContextCompat.getColor(context, R.color.gdpr_blocked_item_bgd));
            binding.checkBox.setChecked(value.isConsentGiven());
            binding.textView.setOnClickListener(view -> onProviderClick(value, pos, view));
            binding.checkBox.setOnClickListener(view -> onCheckClick(value, binding, view));
        }
    }

    public void setProviders(List<BaseGDPRProvider> list) {
        providers.clear();
        // A null list leaves the adapter empty rather than failing.
        if (list != null) providers.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy; after changing it, a notify call is needed
     * before the rows redraw.
     */
    public List<BaseGDPRProvider> getProviders() {
        return providers;
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @NonNull
    @Override
    public GDPRItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int pos) {
        return GDPRItemHolder.create(LayoutInflater.from(viewGroup.getContext()));
    }

    public void setListener(IAdapterGDPRClick listener) {
        this.listener = listener;
    }
}
