/*
 * Declares the view holder for the multi-picker dialog layout: a caption, a RecyclerView list and
 * a bottom block with two buttons. The caption text comes from MultiPickerViewModel.getTitle and
 * both buttons report to one bindable click listener; the abstract setters are implemented by the
 * subclass, which stores the value and requests a rebind.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.MultiPickerViewModel;

public abstract class DialogMultiPickerBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout bottomBlock;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    /**
     * Nothing in this binding sets an adapter on the list.
     */
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final AppCompatTextView captionText;

    /**
     * Shared by both buttons; each click passes the specific button, so the listener tells them
     * apart by the view argument.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected MultiPickerViewModel viewModel;

    protected DialogMultiPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bottomBlock, Button firstButton, Button secondButton, RecyclerView list,
            AppCompatTextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBlock = bottomBlock;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.list = list;
        this.captionText = captionText;
    }

    @NonNull
    public static DialogMultiPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMultiPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and unattached, so the caller must place the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_multi_picker, null, false, component);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable MultiPickerViewModel viewModel);
}
