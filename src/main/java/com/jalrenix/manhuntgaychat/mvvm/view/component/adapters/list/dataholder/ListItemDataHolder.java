/*
 * Supplies the time label for list items by turning the model's time into a relative "time ago"
 * string.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.helpers.TimeAgoHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IListItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.viewholder.LIST_ITEM_TYPE;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class ListItemDataHolder extends BaseListItemDataHolder {

    public ListItemDataHolder(@NonNull IListItem model, LIST_ITEM_TYPE type) {
        super(model, type);
    }

    /**
     * A null model gives an empty label; otherwise seconds are scaled to milliseconds, so a time
     * of 90 becomes 90000 before it is formatted.
     */
    @Override
    public String getTimeLabel() {
        // item time is in seconds
        return getModel() != null
                ? TimeAgoHelper.getTimeAgo(getModel().getTime() * 1000L)
                : StringUtil.EMPTY;
    }
}
