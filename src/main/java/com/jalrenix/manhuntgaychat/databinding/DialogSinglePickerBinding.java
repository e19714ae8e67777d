package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.singlepickers.SinglePickerViewModel;

/**
 * Binding for the single-choice picker dialog: the title from the view model, the radio group the
 * dialog fills, and the OK and cancel buttons (ids btnOk and btnCancel) that go to the click listener.
 */
public abstract class DialogSinglePickerBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Assign through setClickListener only. Writing the field directly sets no dirty bit, so the
     * buttons would keep the old listener.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * May be null. The title is then bound as null.
     */
    @Bindable
    protected SinglePickerViewModel mViewModel;

    protected DialogSinglePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnOk, RadioGroup radioGroup, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
    }

    /**
     * The Impl marks dirty bit 0x1 and requests a rebind. The listener reaches both buttons on the
     * next pass, not at once.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * The Impl marks dirty bit 0x2. The title is read from the view model only during a rebind.
     */
    public abstract void setViewModel(@Nullable SinglePickerViewModel viewModel);

    /**
     * Inflates detached from any parent; the caller attaches getRoot() itself.
     */
    @NonNull
    public static DialogSinglePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSinglePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated detached, so the root's layout params apply only after the caller attaches
        // getRoot().
        return ViewDataBinding.<DialogSinglePickerBinding>inflateInternal(inflater, R.layout.dialog_single_picker, null, false, component);
    }
}
