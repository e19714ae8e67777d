/*
 * Declares the swipe layout's only bound view, a ViewPager, as a public field set by the
 * constructor; the class has no binding variables.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for the swipeable profile pager.
 */
public abstract class FragmentMenSwipeBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager pager;

    protected FragmentMenSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }
}
