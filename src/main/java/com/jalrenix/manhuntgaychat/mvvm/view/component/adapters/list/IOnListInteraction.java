/*
 * Callbacks a list row raises for its BaseListItemDataHolder: a long press with its position, a
 * request to clear the current selection, and deleting an item at a position.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder;

public interface IOnListInteraction extends IOnInteraction<BaseListItemDataHolder> {
    void onItemLongClick(BaseListItemDataHolder item, int position);
    void onClearSelection();
    void onItemDelete(BaseListItemDataHolder item, int position);
}
