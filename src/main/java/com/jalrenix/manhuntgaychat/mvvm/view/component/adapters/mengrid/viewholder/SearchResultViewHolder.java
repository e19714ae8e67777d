/*
 * View holder for search result cells. It follows the same steps as the plain grid holder but uses
 * the search layout, resets the avatar view and passes the listener through the binding's
 * interaction variable.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.viewholder;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMenSearchBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder;

public class SearchResultViewHolder extends AbstractMenViewHolder {

    public SearchResultViewHolder(VhMenSearchBinding binding) {
        super(binding);
    }

    public static SearchResultViewHolder inflate(LayoutInflater inflater) {
        // Parent is null and attach is false; the RecyclerView adds the view when it is shown.
        VhMenSearchBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.vh_men_search, null, false);
        return new SearchResultViewHolder(binding);
    }

    @Override
    public void bind(AbstractManDataHolder dataHolder, @Nullable IOnInteraction<AbstractManDataHolder> listener) {
        final VhMenSearchBinding binding = (VhMenSearchBinding) getBinding();
        // Clearing the avatar first means a reused cell never keeps another result's image. It
        // must stay ahead of setDataHolder.
        setPlaceholderImage(binding.avatar);
        binding.setDataHolder(dataHolder);
        binding.setInteraction(listener);
        // Runs the pending bindings synchronously, so the recycled cell is fully updated before it
        // is drawn.
        binding.executePendingBindings();
    }
}
