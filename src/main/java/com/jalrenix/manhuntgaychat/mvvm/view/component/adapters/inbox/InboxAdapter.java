/*
 * Binds conversation holders to swipeable inbox rows and adds a selection mode in which swiping is
 * off. Each bind registers the row with the shared swipeManager. It then copies the current mode
 * into the holder before the view holder reads it. toggleSelectionMode flips the mode, closes any
 * open rows and rebinds every row.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox;

import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class InboxAdapter extends AbstractSwipeAdapter<InboxItemDataHolder, InboxItemViewHolder, IOnInboxInteraction> {
    private boolean selectionMode;

    @Override
    public InboxItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return InboxItemViewHolder.create(getInflater(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(InboxItemViewHolder holder, int position) {
        InboxItemDataHolder item = getItems().get(position);

        swipeManager.bindView(holder.itemView, position);

        // Set before bind because the view holder reads this flag to deny swipes.
        item.setSwipeDisabled(selectionMode);

        holder.bind(item, getInteractionListener());
    }

    public void toggleSelectionMode() {
        selectionMode = !selectionMode;
        // Rows already swiped open are closed without animation, so no row stays open once swipes
        // are denied; the list may be null, hence the check.
        List<SwipeLayout> openItems = swipeManager.getOpenLayouts();
        if(openItems != null) {
            for (SwipeLayout item : openItems) {
                item.close(false);
            }
        }
        // A full rebind makes every visible row pick up the new swipe flag through
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeLayout;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Removes each given holder through removeItem; a null or empty list leaves the adapter
     * unchanged.
     */
    public void addItems(List<InboxItemDataHolder> deletedItems) {
        if(deletedItems != null && !deletedItems.isEmpty()) {
            for(InboxItemDataHolder target : deletedItems) {
                removeItem(target);
            }
        }
    }

    /**
     * Collects the holders whose checked flag is set, in list order, and returns an empty list
     * when none are checked.
     */
    public List<InboxItemDataHolder> getCheckedItems() {
        List<InboxItemDataHolder> checkedItems = new ArrayList<>();
        for (InboxItemDataHolder item : getItems()) {
            if (item.isChecked()) {
                checkedItems.add(item);
            }
        }
        return checkedItems;
    }
}
