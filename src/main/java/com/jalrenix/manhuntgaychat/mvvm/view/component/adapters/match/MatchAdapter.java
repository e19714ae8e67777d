/*
 * Adapter for match cards that builds each card's view holder from an inflater obtained for the
 * parent's context, ignoring the view type.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.match;

import android.view.ViewGroup;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;

public class MatchAdapter extends AbstractAdapter<MatchItemDataHolder, MatchViewHolder, IOnInteraction<MatchItemDataHolder>> {
    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MatchViewHolder.create(getInflater(parent.getContext()));
    }
}
