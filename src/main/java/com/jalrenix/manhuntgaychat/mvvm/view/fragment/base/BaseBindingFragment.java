/*
 * Inflates the subclass's layout through data binding in onCreateView and keeps the binding, so
 * subclasses reach their views through getBinding.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.goldarch.BaseFragment;

public abstract class BaseBindingFragment<B extends ViewDataBinding> extends BaseFragment {

    private B binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    /**
     * Null until onCreateView has run.
     */
    public B getBinding() {
        return binding;
    }

    @LayoutRes
    public abstract int getLayoutId();

}
