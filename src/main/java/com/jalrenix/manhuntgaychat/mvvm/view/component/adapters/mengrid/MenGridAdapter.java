/*
 * Grid adapter for profile items that customises only view holder creation. RecyclerView's int
 * view type is mapped back to an ITEM_TYPE with fromValue and passed, together with an inflater
 * from the parent's context, to MenViewHolderFactory.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid;

import android.view.ViewGroup;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.viewholder.AbstractMenViewHolder;

public class MenGridAdapter extends AbstractAdapter<AbstractManDataHolder, AbstractMenViewHolder, IOnInteraction<AbstractManDataHolder>> {
    private MenViewHolderFactory viewHolderFactory;

    public MenGridAdapter() {
        this.viewHolderFactory = new MenViewHolderFactory();
    }

    @Override
    public AbstractMenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // fromValue returns null for a number with no matching constant, and the factory's switch
        // then throws a NullPointerException. Every view type used must therefore be one of
        // ITEM_TYPE's values.
        return viewHolderFactory.create(getInflater(parent.getContext()), ITEM_TYPE.fromValue(viewType));
    }
}
