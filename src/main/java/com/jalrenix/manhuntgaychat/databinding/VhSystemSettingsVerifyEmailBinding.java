/*
 * Declares the views and bindable inputs of the verify-email settings row. It keeps three view
 * references, fixed in the protected constructor, and four protected fields behind abstract
 * setters: the settings entry, the row listener, the click listener for the verify link, and the
 * view model that turns the entry into the displayed texts. A subclass supplies the setters and
 * decides when each value reaches the views.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.listeners.ISystemSettingsListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.UnderlinedTextView;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel;

/**
 * Binding for the verify-email settings row: the email and status texts come from the view model for
 * {@code settingsData}; the verify link goes to {@code verifyClickListener} and the row to
 * {@code listener}.
 */
public abstract class VhSystemSettingsVerifyEmailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final UnderlinedTextView verifyLink;

    @NonNull
    public final AppCompatImageView rightArrow;

    @Bindable
    protected SystemSettingsViewModel.SystemSettingsData mSettingsData;

    @Bindable
    protected ISystemSettingsListener mListener;

    @Bindable
    protected View.OnClickListener mVerifyClickListener;

    @Bindable
    protected SystemSettingsViewModel mViewModel;

    protected VhSystemSettingsVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView statusText, UnderlinedTextView verifyLink, AppCompatImageView rightArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.verifyLink = verifyLink;
        this.rightArrow = rightArrow;
    }

    /**
     * Only setters are declared, with no getters, so the stored values are reached through the
     * protected fields.
     */
    public abstract void setSettingsData(@Nullable SystemSettingsViewModel.SystemSettingsData settingsData);

    public abstract void setListener(@Nullable ISystemSettingsListener listener);

    public abstract void setVerifyClickListener(@Nullable View.OnClickListener verifyClickListener);

    public abstract void setViewModel(@Nullable SystemSettingsViewModel viewModel);
}
