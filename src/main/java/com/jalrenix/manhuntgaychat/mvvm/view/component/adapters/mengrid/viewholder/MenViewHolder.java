/*
 * View holder for plain and upgrade grid cells. inflate creates the data binding for the grid cell
 * layout, and bind clears the thumbnail, then hands the data holder and listener to that binding.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.viewholder;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMenBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder;

public class MenViewHolder extends AbstractMenViewHolder {

    public MenViewHolder(VhMenBinding binding) {
        super(binding);
    }

    public static MenViewHolder inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attach false, because the RecyclerView attaches item
        // views itself.
        VhMenBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.vh_men, null, false);
        return new MenViewHolder(binding);
    }

    @Override
    public void bind(AbstractManDataHolder dataHolder, @Nullable IOnInteraction<AbstractManDataHolder> listener) {
        final VhMenBinding binding = (VhMenBinding) getBinding();
        // This reset must come before setDataHolder, or it would overwrite any image the binding
        // sets.
        setPlaceholderImage(binding.thumbnailView);
        binding.setDataHolder(dataHolder);
        binding.setListener(listener);
        // Forces the bindings to run now, so the cell holds its new data before RecyclerView lays
        // it out.
        binding.executePendingBindings();
    }
}
