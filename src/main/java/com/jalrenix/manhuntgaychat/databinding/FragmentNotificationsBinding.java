package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.NotificationsViewModel;

/**
 * Binding for the notifications screen: the list, and the container shown instead of it while the
 * view model's visible flag is set.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView notificationList;

    /**
     * setViewModel accepts null, so any reader of mViewModel must handle a missing model.
     */
    @Bindable
    protected NotificationsViewModel mViewModel;

    /**
     * container and notificationList are set once and never reassigned. Whether the container or
     * the list shows is left to the view model's visible flag.
     */
    protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerView notificationList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.notificationList = notificationList;
    }

    public abstract void setViewModel(@Nullable NotificationsViewModel viewModel);
}
