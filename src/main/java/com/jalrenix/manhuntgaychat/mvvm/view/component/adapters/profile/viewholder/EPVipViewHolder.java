/*
 * Holder for the VIP row. It inflates its own layout and binds only the view model and the
 * interaction callback, without loading any model data or image.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhEditProfileItemVipBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.EPVipViewModel;

public class EPVipViewHolder extends AbstractEditProfileIViewHolder<VhEditProfileItemVipBinding, EPVipViewModel> {

    public static EPVipViewHolder create(LayoutInflater inflater,
                                                                  ViewGroup parent) {
        // Inflated detached from the parent, because the RecyclerView attaches holder views
        // itself.
        VhEditProfileItemVipBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.vh_edit_profile_item_vip, parent, false);
        return new EPVipViewHolder(binding);
    }

    @Override
    public void bind(EPVipViewModel item, @Nullable IOnInteraction<EPVipViewModel> interaction) {
        // The view model passed here always has a null model, since the EPVipViewModel constructor
        // supplies none.
        getBinding().setViewModel(item);
        getBinding().setInteraction(interaction);
        // Applied at once so the row is current when bind returns.
        getBinding().executePendingBindings();
    }

    public EPVipViewHolder(VhEditProfileItemVipBinding binding) {
        super(binding);
    }

}
