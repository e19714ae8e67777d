/*
 * Controls the start and end navigation drawers of the main screen's DrawerLayout: opening,
 * closing, locking and unlocking each side. A listener registered in the constructor keeps a busy
 * flag that is true whenever the layout is dragging or settling, and the open and close methods
 * return at once while it is set, so requests made mid-animation are dropped rather than queued.
 * Opening one side first asks the other side to close. Locking methods request a close and then
 * set the lock mode on that side's navigation view.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.navigation.NavigationView;
import com.jalrenix.manhuntgaychat.databinding.ActivityMainBinding;

public class DrawerManager implements LifecycleObserver {

    private final NavigationView startNavView;
    private final NavigationView endNavView;

    private DrawerLayout drawerLayout;

    /**
     * Written by the drawer listener on each state change and read by every open and close method
     * as an early exit.
     */
    private volatile boolean drawerBusy = false;

    public DrawerManager(ActivityMainBinding binding) {
        this.drawerLayout = binding.drawerLayout;
        this.startNavView = binding.navLeft;
        this.endNavView = binding.navRight;

        this.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Any state other than idle, such as dragging or settling, marks the layout busy.
                drawerBusy = newState != DrawerLayout.STATE_IDLE;
            }
        });

        // Both drawers start unlocked, so the user can swipe either open.
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void dispose() {

    }

    /**
     * The lock mode is applied even when the close was skipped because the layout was busy.
     */
    public void closeAndLockDrawers() {

        closeAndLockStartDrawer();

        closeAndLockEndDrawer();
    }

    public void closeAndLockStartDrawer() {

        closeStartDrawer();

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, startNavView);
    }

    public void closeAndLockEndDrawer() {

        closeEndDrawer();

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, endNavView);
    }

    public void unlockDrawers() {
        unlockStartDrawer();
        unlockEndDrawer();
    }

    public void closeStartDrawer() {
        // Dropped while a drag or settle animation is running; the caller gets no signal that
        // nothing happened.
        if (drawerBusy) return;

        if (drawerLayout.isDrawerOpen(startNavView)) {
            drawerLayout.closeDrawer(startNavView);
        }
    }

    public void closeEndDrawer() {
        if (drawerBusy) return;

        if (drawerLayout.isDrawerOpen(endNavView)) {
            drawerLayout.closeDrawer(endNavView);
        }
    }

    /**
     * Returns true when a drawer was found open, even if the close request was then skipped
     * because the layout was busy; the start side is checked first, so only one drawer is closed
     * per call.
     */
    public boolean closeAnyOpenDrawer() {

        if (isStartDrawerOpen()) {
            closeStartDrawer();
            return true;
        }

        if (isEndDrawerOpen()) {
            closeEndDrawer();
            return true;
        }

        return false;
    }

    public void openStartDrawer() {
        if (drawerBusy) return;

        // The other side is asked to close first; the open below is not gated by the busy flag
        // again, so it is still requested after that close starts.
        if (isEndDrawerOpen()) {
            closeEndDrawer();
        }

        if (!drawerLayout.isDrawerOpen(startNavView)) {
            drawerLayout.openDrawer(startNavView);
        }
    }

    public void openEndDrawer() {
        if (drawerBusy) return;

        if (isStartDrawerOpen()) {
            closeStartDrawer();
        }

        if (!drawerLayout.isDrawerOpen(endNavView)) {
            drawerLayout.openDrawer(endNavView);
        }
    }

    public void unlockStartDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, startNavView);
    }

    public void unlockEndDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, endNavView);
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public NavigationView getStartNavView() {
        return startNavView;
    }

    public NavigationView getEndNavView() {
        return endNavView;
    }

    public boolean isStartDrawerOpen() {
        // The null check covers the drawerLayout field, which, unlike the navigation views, is not
        // final.
        return drawerLayout != null && (drawerLayout.isDrawerOpen(startNavView));
    }

    public boolean isEndDrawerOpen() {
        return drawerLayout != null && (drawerLayout.isDrawerOpen(endNavView));
    }
}
