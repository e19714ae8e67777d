/*
 * Wraps one optional model for a list row; the adapter calls getViewType to pick which view holder
 * the row gets.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base;

import androidx.annotation.Nullable;

public abstract class AbstractDataHolder<M> {
    @Nullable
    private M mModel;

    public AbstractDataHolder(@Nullable M model) {
        mModel = model;
    }

    @Nullable
    public M getModel() {
        return mModel;
    }

    public abstract int getViewType();

    @Override
    public String toString() {
        return "AbstractDataHolder{" +
                "mModel=" + mModel +
                '}';
    }
}
