/*
 * Declares the single view field, a ViewPager, for the gallery layout; the constructor hands the
 * binding arguments to ViewDataBinding and keeps the pager.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentGalleryViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    protected FragmentGalleryViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
}
