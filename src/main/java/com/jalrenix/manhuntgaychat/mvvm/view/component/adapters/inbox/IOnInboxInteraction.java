/*
 * Callbacks an inbox row reports to its host: a confirmed delete with the row's adapter position,
 * and a click on a row.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;

public interface IOnInboxInteraction extends IOnInteraction<InboxItemDataHolder> {
    void onItemDelete(InboxItemDataHolder item, int position);
    void onItemClick(InboxItemDataHolder inboxItem);
}
