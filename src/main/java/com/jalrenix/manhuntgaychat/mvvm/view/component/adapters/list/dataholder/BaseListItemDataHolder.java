/*
 * Wraps a list item model together with its LIST_ITEM_TYPE, and exposes the enum's integer as the
 * view type along with an abstract time label that subclasses compute.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IListItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.viewholder.LIST_ITEM_TYPE;

public abstract class BaseListItemDataHolder extends AbstractDataHolder<IListItem> {

    /**
     * Fixed at construction; getViewType and getType both read it.
     */
    private LIST_ITEM_TYPE type;

    public abstract String getTimeLabel();

    public BaseListItemDataHolder(@NonNull IListItem model, LIST_ITEM_TYPE type){
        super(model);
        this.type = type;
    }

    @Override
    public int getViewType(){
        return getType().getValue();
    }

    public LIST_ITEM_TYPE getType(){
        return type;
    }
}
