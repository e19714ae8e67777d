/*
 * Holds typed references to a row's divider view and two MaterialTextViews, tvName and tvValue.
 * The subclass finds these views and assigns them once in the constructor.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileValuesItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View line;
    @NonNull
    public final MaterialTextView tvName;
    @NonNull
    public final MaterialTextView tvValue;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because the layout
     * observes nothing.
     */
    protected ProfileValuesItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View line2, MaterialTextView tvName2, MaterialTextView tvValue2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line2;
        this.tvName = tvName2;
        this.tvValue = tvValue2;
    }
}
