/*
 * Common base for edit-profile holders. It ties the interaction callback to the holder's own view
 * model type, so a subclass that binds VM receives an IOnInteraction<VM> for that same type.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewholder;

import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;

public abstract class AbstractEditProfileIViewHolder<B extends ViewDataBinding, VM extends AbstractDataHolder>
        extends AbstractViewHolder<B, VM, IOnInteraction<VM>> {

    public AbstractEditProfileIViewHolder(B binding) {
        super(binding);
    }

}
