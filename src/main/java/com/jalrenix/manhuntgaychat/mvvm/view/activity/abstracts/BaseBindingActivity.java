/*
 * Abstract base activity that inflates a data-binding layout as its content view during onCreate
 * and keeps the binding for subclasses, which supply the layout through getLayoutId.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.activity.abstracts;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;

import com.android.goldarch.BaseActivity;

public abstract class BaseBindingActivity<B extends ViewDataBinding, VM extends AndroidViewModel> extends BaseActivity {

    protected B binding;

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens right after the superclass onCreate, so binding stays null until then
        // and subclasses must call super.onCreate before using it.
        setUpBinding();
    }

    public B getBinding() {
        return binding;
    }

    public void setUpBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Evaluates pending binding expressions now instead of at the next frame.
        binding.executePendingBindings();
    }
}
