/*
 * Declares the full-image action bar's binding: the back and options buttons and the title, passed
 * in by a concrete binding and kept as final fields for callers. It holds no variables.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the full-image action bar: back and options buttons around the title.
 */
public abstract class AbFullImageViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final AppCompatImageButton btnOptions;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The full-image bar's subclass passes 0 for _localFieldCount, so nothing is observed.
     */
    protected AbFullImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnBack, AppCompatImageButton btnOptions, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnOptions = btnOptions;
        this.title = title;
    }
}
