/*
 * Wraps one simple filter model as a list item for the simple filter adapter, and always reports a
 * single view type.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.simplefilter;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.main.ISimpleFilterModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder;

public class SimpleFilterDataHolder extends AbstractDataHolder<ISimpleFilterModel> {

    public SimpleFilterDataHolder(@NonNull ISimpleFilterModel entity) {
        super(entity);
    }

    @Override
    public int getViewType() {
        // Zero for every item, so all rows share one layout whatever the wrapped model is.
        return 0;
    }
}
