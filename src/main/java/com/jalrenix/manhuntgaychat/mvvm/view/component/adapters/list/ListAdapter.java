/*
 * Feeds BaseListItemDataHolder items into swipeable list rows whose layout depends on the view
 * type. onCreateViewHolder turns the integer view type back into a LIST_ITEM_TYPE and lets
 * ListViewHolderFactory build the matching holder. onBindViewHolder registers the row with the
 * shared swipeManager, then binds the item and the listener.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list;

import android.view.ViewGroup;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractSwipeAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.viewholder.BaseListItemViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.viewholder.LIST_ITEM_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.viewholder.ListViewHolderFactory;

public class ListAdapter extends AbstractSwipeAdapter<BaseListItemDataHolder, BaseListItemViewHolder, IOnListInteraction> {

    private ListViewHolderFactory viewHolderFactory = new ListViewHolderFactory();

    @Override
    public BaseListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.create(getInflater(parent.getContext()), LIST_ITEM_TYPE.fromValue(viewType));
    }

    @Override
    public void onBindViewHolder(BaseListItemViewHolder holder, int position) {
        BaseListItemDataHolder item = getItems().get(position);
        swipeManager.bindView(holder.itemView, position);
        holder.bind(item, getInteractionListener());
    }

    /**
     * Puts the holder at the index and redraws that row; an index outside the list is ignored.
     */
    public void updateItem(BaseListItemDataHolder item, int index) {
        if (index < 0 || index >= getItems().size()) {
            return;
        }
        // set replaces in place, so the list size is unchanged and notifyItemChanged is enough;
        // with three items, index 3 is rejected by the check above.
        getItems().set(index, item);
        notifyItemChanged(index);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row type uses the same swipeLayout id, whatever its position.
        return R.id.swipeLayout;
    }
}
