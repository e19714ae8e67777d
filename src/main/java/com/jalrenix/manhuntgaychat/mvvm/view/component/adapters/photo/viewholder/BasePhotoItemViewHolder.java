/*
 * Common supertype for gallery holders, so one adapter can hold both opened and closed photo
 * holders. Each is bound with a PhotoItemDataHolder and its interaction listener.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.viewholder;

import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.PhotoItemDataHolder;

public abstract class BasePhotoItemViewHolder<B extends ViewDataBinding> extends AbstractViewHolder<B, PhotoItemDataHolder, IOnInteraction<PhotoItemDataHolder>> {

    public BasePhotoItemViewHolder(B binding) {
        super(binding);
    }
}
