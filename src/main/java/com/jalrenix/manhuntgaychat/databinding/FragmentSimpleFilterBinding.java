/*
 * Declares the simple filter layout's binding, exposing a RecyclerView list and an
 * AppCompatTextView title as non-null fields that the subclass constructor supplies from the
 * mapped views.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSimpleFilterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final AppCompatTextView title;

    protected FragmentSimpleFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.title = title;
    }

}
