/*
 * Wraps one inflated item_gdpr_dialog data binding as a RecyclerView row, so GDPRListAdapter can
 * bind a provider and attach listeners through the binding instead of looking up views.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.dialog.adapter;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.ItemGdprDialogBinding;

public class GDPRItemHolder extends RecyclerView.ViewHolder {

    ItemGdprDialogBinding binding;

    public GDPRItemHolder(ItemGdprDialogBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static GDPRItemHolder create(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, because RecyclerView attaches the row's root
        // view itself.
        ItemGdprDialogBinding itemGdprDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_gdpr_dialog, null, false);
        return new GDPRItemHolder(itemGdprDialogBinding);
    }

    public ItemGdprDialogBinding getBinding() {
        return binding;
    }
}
