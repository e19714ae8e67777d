/*
 * Keeps the search screen's two views, passed in by the generated subclass, in final fields so
 * callers reach them without a lookup.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the username search: the search field above the result list.
 */
public abstract class FragmentMenSearchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView menList;

    @NonNull
    public final SearchView searchView;

    /**
     * Parameter order is the list, then the search field; a subclass must cast its mapped views in
     * that order.
     */
    protected FragmentMenSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView menList, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menList = menList;
        this.searchView = searchView;
    }
}
