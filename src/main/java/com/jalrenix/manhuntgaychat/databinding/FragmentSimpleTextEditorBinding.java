/*
 * Declares the simple text editor binding: four non-null views passed in by the subclass
 * constructor, plus a bindable SimpleTextEditorViewModel. FragmentSimpleTextEditorBindingImpl
 * reads the view model's text length and model to drive the counter and the editor.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SimpleTextEditorViewModel;

public abstract class FragmentSimpleTextEditorBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final AppCompatTextView counterText;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final LinearLayout contentLayout;
    @Bindable protected SimpleTextEditorViewModel mViewModel;

    /**
     * Views arrive in this order from the implementation's mapped array. _localFieldCount is the
     * number of observables it registers, 2 in FragmentSimpleTextEditorBindingImpl.
     */
    protected FragmentSimpleTextEditorBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootContainer, AppCompatTextView counterText, AppCompatEditText editText, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.counterText = counterText;
        this.editText = editText;
        this.contentLayout = contentLayout;
    }

    /**
     * The shown implementation stores the value, sets dirty bit 0x4 and requests a rebind; null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable SimpleTextEditorViewModel viewModel);

}
