/*
 * Declares the report-user screen's binding surface: public references to its arrow image, reason
 * input, submit layout, content layout, cancel button and title text, plus bindable view model and
 * click listener slots. A concrete subclass locates the views, passes them to the constructor and
 * implements the two setters.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ReportUserViewModel;

public abstract class FragmentReportUserBinding extends ViewDataBinding {

    @Bindable
    protected ReportUserViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final AppCompatEditText reasonEditText;
    @NonNull
    public final RelativeLayout submitLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Only stores the views it is given. The subclass decides which located view goes into each
     * parameter, so the argument order must match the parameter order.
     */
    protected FragmentReportUserBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView arrowImage, AppCompatEditText reasonEditText,
            RelativeLayout submitLayout,
            LinearLayout contentLayout, AppCompatButton cancelButton,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.reasonEditText = reasonEditText;
        this.submitLayout = submitLayout;
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable ReportUserViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
