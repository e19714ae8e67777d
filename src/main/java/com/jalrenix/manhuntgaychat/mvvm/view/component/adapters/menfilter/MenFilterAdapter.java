/*
 * Adapter for the filter list that delegates holder creation to a factory, choosing a label or
 * checkbox row from the view type it is given.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.viewholder.BaseFilterViewHolder;

public class MenFilterAdapter extends AbstractAdapter<BaseFilterDataHolder, BaseFilterViewHolder, IOnFilterInteraction> {

    private FilterViewHolderFactory viewHolderFactory = new FilterViewHolderFactory();

    public MenFilterAdapter() {
    }

    @Override
    public BaseFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is converted back through FILTER_VIEW_TYPE, so 1 becomes CHECKBOX; an
        // unmapped value gives null, and the factory's switch then throws.
        return viewHolderFactory.create(getInflater(parent.getContext()),
                FILTER_VIEW_TYPE.fromValue(viewType));
    }
}
