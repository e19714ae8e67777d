/*
 * Builds and binds the data-bound row view for one simple filter entry. create inflates the inbox
 * filter layout, and bind hands the item and the click handler to the binding's variables, which
 * the layout expressions then render.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.simplefilter;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhInboxFilterBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;

public class SimpleFilterViewHolder
        extends AbstractViewHolder<VhInboxFilterBinding, SimpleFilterDataHolder, IOnInteraction<SimpleFilterDataHolder>> {

    public static SimpleFilterViewHolder create(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, because the RecyclerView adds the row
        // view itself.
        VhInboxFilterBinding binding = DataBindingUtil.inflate(inflater, R.layout.vh_inbox_filter, null, false);
        return new SimpleFilterViewHolder(binding);
    }

    public SimpleFilterViewHolder(VhInboxFilterBinding binding) {
        super(binding);
    }

    @Override
    public void bind(SimpleFilterDataHolder item, @Nullable IOnInteraction<SimpleFilterDataHolder> onInteraction) {
        getBinding().setFilterItem(item);
        // The handler may be null and is passed to the binding as is, so the layout expressions
        // must handle a null value.
        getBinding().setOnInteraction(onInteraction);
    }

}
