/*
 * Gives typed access to the single RecyclerView of the edit-information layout, set once through
 * the constructor.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the edit-information screen: the list of profile information rows.
 */
public abstract class EditInformationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes the list found among its mapped views; the field is final.
     */
    protected EditInformationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
