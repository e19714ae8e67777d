/*
 * Picks and inflates the view holder class for a LIST_ITEM_TYPE, so each data holder's view type
 * gets its matching layout.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.viewholder;

import android.view.LayoutInflater;

public class ListViewHolderFactory {

    public BaseListItemViewHolder create(LayoutInflater inflater, LIST_ITEM_TYPE type) {
        switch (type){
            case BUDDY_ITEM:
                return BuddyItemViewHolder.create(inflater);
            case TRACK_ITEM:
                return TrackItemViewHolder.create(inflater);
            case BLOCK_ITEM:
                return BlockItemViewHolder.create(inflater);
            // Reached only if a constant is added without a case here.
            default:
                throw new RuntimeException("Missing message type...");
        }
    }
}
