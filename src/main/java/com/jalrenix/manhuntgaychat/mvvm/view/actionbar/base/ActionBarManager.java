package com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Shows one action bar at a time in the activity's bar container.
 */
public class ActionBarManager implements LifecycleObserver {
    private ViewGroup container;
    private BaseActionBar currentActionBar;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Replaces the bar shown; showing the bar already shown does nothing.
     */
    public void showActionBar(BaseActionBar actionBar) {
        // This is an identity check. Showing the current bar again would otherwise detach it and
        // attach it again, which restarts its fade-in.
        if (actionBar == currentActionBar) {
            return;
        }
        // The old bar is detached and removed even if the new one then has no view or there is no
        // container, which leaves no bar shown.
        removeCurrentActionBar();
        View view = actionBar.getView();
        if (container == null || view == null) {
            return;
        }
        // A view can have only one parent, and addView throws if the view still has one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The bar's view is inflated without a parent, which drops the actionBarSize height its
        // layout gives; without it the container's default lets the bar take the whole screen.
        TypedValue barSize = new TypedValue();
        container.getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, barSize, true);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                TypedValue.complexToDimensionPixelSize(barSize.data, container.getResources().getDisplayMetrics())));
        // The bar is recorded before onAttach, so removeCurrentActionBar can always find and
        // detach an attached bar.
        currentActionBar = actionBar;
        actionBar.onAttach();
    }

    public void removeCurrentActionBar() {
        if (currentActionBar == null) {
            return;
        }
        // The field is cleared before onDetach, so a call back into the manager from onDetach
        // finds no current bar and does not detach it twice.
        BaseActionBar actionBar = currentActionBar;
        currentActionBar = null;
        actionBar.onDetach();
        if (container != null) {
            container.removeView(actionBar.getView());
        }
    }

    /**
     * Once the manager is registered on an owner's lifecycle, this drops the bar and the container
     * reference when the owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        removeCurrentActionBar();
        container = null;
    }
}
