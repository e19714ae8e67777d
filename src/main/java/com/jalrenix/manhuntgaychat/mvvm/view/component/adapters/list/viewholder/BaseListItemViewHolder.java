/*
 * Shared base for the list's view holders: it keeps the data holder passed to bind so that later
 * click and dialog callbacks can read it, and gives subclasses one avatar-loading call with fixed
 * sizing.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.viewholder;

import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder;

public abstract class BaseListItemViewHolder<B extends ViewDataBinding>
        extends AbstractViewHolder<B, BaseListItemDataHolder, IOnListInteraction> {

    /**
     * Each subclass sets this at the start of bind, and each rebind replaces it, so it matches the
     * row most recently bound.
     */
    private BaseListItemDataHolder holder;

    public BaseListItemViewHolder(B binding) {
        super(binding);
    }

    public BaseListItemDataHolder getHolder() {
        return holder;
    }

    public void setHolder(BaseListItemDataHolder holder) {
        this.holder = holder;
    }

    protected void loadAvatar(ImageView imageView, String url) {
        ImageHelper.loadImageWithPlaceholder(imageView, url, 200, 0);
    }
}
