/*
 * Declares the views of a settings row and the three bindable inputs behind it: a settings entry,
 * a listener and the view model that turns the entry into text. The setters are abstract; a
 * subclass stores each value in its protected field and updates the views, and the fields stay
 * readable afterwards, for example from a click handler. The four view fields are fixed once by
 * the constructor.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.listeners.ISystemSettingsListener;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel;

/**
 * Binding for one settings row: the title and value the view model gives for {@code settingsData};
 * a tap on the row hands {@code settingsData} to the listener.
 */
public abstract class VhSystemSettingsDataBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView rightArrow;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * The entry the row stands for; it is both the argument for the view model's lookups and what
     * a tap passes to the listener.
     */
    @Bindable
    protected SystemSettingsViewModel.SystemSettingsData mSettingsData;

    @Bindable
    protected ISystemSettingsListener mListener;

    @Bindable
    protected SystemSettingsViewModel mViewModel;

    protected VhSystemSettingsDataBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView rightArrow, RelativeLayout rootLayout, AppCompatTextView titleText, AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rightArrow = rightArrow;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setSettingsData(@Nullable SystemSettingsViewModel.SystemSettingsData settingsData);

    public abstract void setListener(@Nullable ISystemSettingsListener listener);

    public abstract void setViewModel(@Nullable SystemSettingsViewModel viewModel);
}
