/*
 * Declares the splash layout binding, which exposes no views and holds only a bindable
 * SplashViewModel for the subclass to set.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SplashViewModel;

public abstract class FragmentSplashBinding extends ViewDataBinding {
    @Bindable protected SplashViewModel mViewModel;

    protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
