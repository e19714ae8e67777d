/*
 * Supplies the RecyclerView adapter for simple filter rows. The base adapter handles the data and
 * the interaction callback, and this class only builds the row view holders.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.simplefilter;

import android.view.ViewGroup;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;

public class SimpleFilterAdapter
        extends AbstractAdapter<SimpleFilterDataHolder, SimpleFilterViewHolder, IOnInteraction<SimpleFilterDataHolder>> {

    @Override
    public SimpleFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, inflated with the parent's context. The parent
        // itself is not passed on to the inflate call.
        return SimpleFilterViewHolder.create(getInflater(parent.getContext()));
    }
}
