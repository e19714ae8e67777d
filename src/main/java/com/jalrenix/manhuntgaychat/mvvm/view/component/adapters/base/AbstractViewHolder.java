/*
 * Row view holder built from a data-binding object whose root view becomes itemView; subclasses
 * fill rows in bind.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder<B extends ViewDataBinding, VM extends AbstractDataHolder, I extends IOnInteraction<VM>>
        extends RecyclerView.ViewHolder {
    private B binding;

    public AbstractViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }

    public abstract void bind(VM itemModel, @Nullable I interactionListener);

    /**
     * Hides a row by setting it GONE and shrinking its layout params to 0 by 0, and restores it
     * with WRAP_CONTENT height and MATCH_PARENT width; does nothing while the view has no layout
     * params.
     */
    protected void setItemVisible(final boolean visible) {
        ViewGroup.MarginLayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (param == null) {
            return;
        }
        if (visible) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        // Reassigning the params makes the view apply the new size.
        itemView.setLayoutParams(param);
    }
}
