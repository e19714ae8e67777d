/*
 * Holds the men grid's views and its two bindable variables for the generated subclass, which
 * passes the views to the constructor and implements both setters.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MenGridViewModel;

/**
 * Binding for the men grid: the refreshable list and the set-location button, which shows while the
 * view model's locationButtonVisible is true.
 */
public abstract class FragmentMenGridBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView menList;

    @NonNull
    public final AppCompatButton setLocationBtn;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Bindable
    protected MenGridViewModel mViewModel;

    @Bindable
    protected View.OnClickListener mClickHandler;

    /**
     * Each view is stored once in a final field, and the argument order is fixed by this
     * signature.
     */
    protected FragmentMenGridBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView menList, AppCompatButton setLocationBtn, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menList = menList;
        this.setLocationBtn = setLocationBtn;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable MenGridViewModel viewModel);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
