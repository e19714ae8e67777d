/*
 * Common base for the filter list's view holders. It fixes the binding, data holder and listener
 * types of AbstractViewHolder, so each subclass only supplies its own layout and bind logic.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.viewholder;

import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.IOnFilterInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder;

public abstract class BaseFilterViewHolder extends AbstractViewHolder<ViewDataBinding, BaseFilterDataHolder, IOnFilterInteraction> {
    public BaseFilterViewHolder(ViewDataBinding binding) {
        super(binding);
    }
}
