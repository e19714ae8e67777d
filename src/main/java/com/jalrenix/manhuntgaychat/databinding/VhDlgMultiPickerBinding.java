/*
 * Declares the binding for a multi-picker row: a checkbox field, a text view field and a bindable
 * item view model. The concrete subclass fills these fields from its mapped views and keeps them
 * in sync with the view model.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.adapter.MultiPickerItemViewModel;

public abstract class VhDlgMultiPickerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    @Bindable
    protected MultiPickerItemViewModel viewModel;

    protected VhDlgMultiPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox checkBox, androidx.appcompat.widget.AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.textView = textView;
    }
    /**
     * The implementation stores the model, which may be null, sets a dirty bit and requests a
     * rebind. The views change on the next binding pass.
     */
    public abstract void setViewModel(@Nullable MultiPickerItemViewModel viewModel);
}
