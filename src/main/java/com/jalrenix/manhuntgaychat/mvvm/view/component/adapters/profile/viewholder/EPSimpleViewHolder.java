/*
 * Holder for every SIMPLE row. It inflates one shared label-and-value layout and accepts any
 * AbstractEditProfileSimpleViewModel subclass, such as the age, attribute, height or text view
 * models.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhEditProfileItemDataBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple.AbstractEditProfileSimpleViewModel;

public class EPSimpleViewHolder extends AbstractEditProfileIViewHolder<VhEditProfileItemDataBinding,
        AbstractEditProfileSimpleViewModel> {


    public static EPSimpleViewHolder create(LayoutInflater inflater,
                                            ViewGroup parent) {
        // False keeps the inflated view detached so the RecyclerView can attach it itself.
        VhEditProfileItemDataBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.vh_edit_profile_item_data, parent, false);
        return new EPSimpleViewHolder(binding);
    }

    @Override
    public void bind(AbstractEditProfileSimpleViewModel item, @Nullable IOnInteraction<AbstractEditProfileSimpleViewModel> interaction) {
        // Any simple subclass can be bound here, because the item is typed as the abstract simple
        // view model.
        getBinding().setViewModel(item);
        getBinding().setInteraction(interaction);
        // Flushes the binding immediately, so the row shows this item's values during bind rather
        // than after the next frame.
        getBinding().executePendingBindings();
    }

    public EPSimpleViewHolder(VhEditProfileItemDataBinding binding) {
        super(binding);
    }


}
