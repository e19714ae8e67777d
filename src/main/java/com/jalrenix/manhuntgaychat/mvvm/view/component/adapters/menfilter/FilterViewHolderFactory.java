/*
 * Turns a filter row kind into the matching view holder, inflating it with the given inflater; the
 * filter adapter calls it for each holder it creates.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter;

import android.view.LayoutInflater;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.viewholder.BaseFilterViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.viewholder.CheckboxFilterViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.viewholder.LabelFilterViewHolder;

public class FilterViewHolderFactory {
    public FilterViewHolderFactory() {
    }

    public BaseFilterViewHolder create(LayoutInflater inflater, FILTER_VIEW_TYPE type) {
        // Switching on a null type throws NullPointerException before any case is reached, so an
        // unknown view type coming from fromValue fails here rather than in the default branch.
        switch (type){
            case LABEL:
                return new LabelFilterViewHolder(inflater);
            case CHECKBOX:
                return new CheckboxFilterViewHolder(inflater);
            default:
                throw new RuntimeException("Missing filter control type...");
        }
    }
}
