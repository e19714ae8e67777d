package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the chips list layout. No code reads its views.
 */
public abstract class ChipsListLayoutBinding extends ViewDataBinding {
    /**
     * No views are exposed, so nothing beyond the root is passed up.
     */
    protected ChipsListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
