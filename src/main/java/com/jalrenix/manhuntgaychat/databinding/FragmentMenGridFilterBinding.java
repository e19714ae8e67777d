/*
 * Holds the filter screen's only exposed view, the RecyclerView, for the generated subclass that
 * maps the layout.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the men filter screen: the list of filter rows.
 */
public abstract class FragmentMenGridFilterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView filterList;

    /**
     * The subclass passes the list found by id; the field is final and set only here.
     */
    protected FragmentMenGridFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView filterList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterList = filterList;
    }
}
