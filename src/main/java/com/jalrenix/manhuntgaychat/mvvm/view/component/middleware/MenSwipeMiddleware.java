/*
 * Appends a placeholder upgrade entry to a men grid list when the current user lacks VIP access
 * and the grid view model reports that it is loading.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.middleware;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.ITEM_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.MenDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MenGridViewModel;

import java.util.List;

public class MenSwipeMiddleware {

    public static void addUpgradeItemIfNeeded(List<MenDataHolder> items, MenGridViewModel viewModel) {
        // A null list or view model, or a VIP lookup that throws AuthorizationException below,
        // leaves the list unchanged.
        if (items == null || viewModel == null) {
            return;
        }
        boolean isAccess;
        try {
            isAccess = App.getInstance().isVip();
        } catch (AuthorizationException e) {
            return;
        }
        if (!isAccess && viewModel.isLoading()) {
            // The holder carries no data, only its UPGRADE item type; it is built as
            // MenDataHolder, so the cast when adding always succeeds.
            AbstractManDataHolder item = new MenDataHolder(null);
            item.setItemType(ITEM_TYPE.UPGRADE);
            items.add((MenDataHolder) item);
        }
    }
}
