package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Binding for the main activity: the drawer layout with the action bar container, the fragment container
 * and the banner in its content, and the start and end navigation drawers. The drawers hold the
 * containers tabMainMenu and tabAdditionalMenu for the main menu and the filter screens.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout actionBarContainer;

    /**
     * This is the layout's root. The implementation takes it from slot 0, so it is the same view
     * as getRoot().
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final FrameLayout mopubBanner;

    @NonNull
    public final NavigationView navLeft;

    @NonNull
    public final NavigationView navRight;

    /**
     * The constructor takes its views in alphabetical order of field name, not layout order. The
     * implementation passes 0 for _localFieldCount, since nothing is observed.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout actionBarContainer, DrawerLayout drawerLayout, FrameLayout fragmentContainer, FrameLayout mopubBanner, NavigationView navLeft, NavigationView navRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarContainer = actionBarContainer;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.mopubBanner = mopubBanner;
        this.navLeft = navLeft;
        this.navRight = navRight;
    }
}
