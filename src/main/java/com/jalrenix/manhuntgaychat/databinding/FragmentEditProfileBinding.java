/*
 * Declares the edit-profile screen's binding, which exposes only the layout's RecyclerView and has
 * no bindable variables.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
