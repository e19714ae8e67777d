/*
 * Wraps one checkable, string-representable value as a row item for the multi-picker list, passing
 * it to the base holder.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.adapter;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder;

public class MultiPickerItemViewModel extends AbstractDataHolder<ICheckableStringRepresentation> {
    public MultiPickerItemViewModel(@NonNull ICheckableStringRepresentation value) {
        super(value);
    }

    /**
     * Every row uses the same layout, so one view type, 0, is reported.
     */
    @Override
    public int getViewType() {
        return 0;
    }
}
