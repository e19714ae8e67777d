/*
 * Builds a freshly inflated view holder for an ITEM_TYPE. ITEM and UPGRADE share the plain grid
 * cell holder, and ITEM_SEARCH gets the search result holder.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid;

import android.view.LayoutInflater;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.viewholder.AbstractMenViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.viewholder.MenViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.viewholder.SearchResultViewHolder;

public class MenViewHolderFactory {
    public AbstractMenViewHolder create(LayoutInflater inflater, ITEM_TYPE itemType) {
        switch (itemType) {
            case ITEM:
                return MenViewHolder.inflate(inflater);
            // UPGRADE reuses the plain cell. What differs for it is the title that MenDataHolder
            // returns.
            case UPGRADE:
                return MenViewHolder.inflate(inflater);
            case ITEM_SEARCH:
                return SearchResultViewHolder.inflate(inflater);
            default:
                // Reached only by an ITEM_TYPE constant that has no case here. Adding a constant
                // therefore needs a matching case.
                throw new RuntimeException("Missing item type...");
        }
    }
}
