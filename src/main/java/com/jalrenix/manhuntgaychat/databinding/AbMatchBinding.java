package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the match action bar layout. No code reads its views; it exists for the mapper.
 */
public abstract class AbMatchBinding extends ViewDataBinding {
    /**
     * The implementation passes 0, because nothing is observed.
     */
    protected AbMatchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
