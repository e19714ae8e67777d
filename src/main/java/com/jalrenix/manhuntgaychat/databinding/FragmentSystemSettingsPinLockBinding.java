/*
 * Declares the view fields and bindable variables for the PIN lock layout: an edit text, a submit
 * button, a container and a title, plus a SystemSettingsModel, a click listener and a Mode.
 * Subclasses implement the three setters. inflate builds the layout with no parent and no attach,
 * then casts the result to this type.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;

public abstract class FragmentSystemSettingsPinLockBinding extends ViewDataBinding {
        @NonNull
        public final androidx.appcompat.widget.AppCompatEditText pinEditText;
        @NonNull
        public final androidx.appcompat.widget.AppCompatButton submitButton;
    /**
     * These protected fields hold the current variables; the implementation's setters store into
     * them before scheduling a rebind.
     */
    @Bindable
    protected com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel mModel;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsPinLockFragment.Mode mMode;
        @NonNull
        public final android.widget.RelativeLayout pinLockLayout;
        @NonNull
        public final androidx.appcompat.widget.AppCompatTextView titlePinLockLayoutTextView;
    /**
     * _localFieldCount tells the base class how many observables may be registered; the four views
     * come from the mapped bindings array.
     */
    protected FragmentSystemSettingsPinLockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText pinEditText
        , androidx.appcompat.widget.AppCompatButton submitButton
        , android.widget.RelativeLayout pinLockLayout
        , androidx.appcompat.widget.AppCompatTextView titlePinLockLayoutTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinEditText = pinEditText;
        this.submitButton = submitButton;
        this.pinLockLayout = pinLockLayout;
        this.titlePinLockLayoutTextView = titlePinLockLayoutTextView;
    }
    public abstract void setModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel Model);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setMode(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsPinLockFragment.Mode Mode);
    @NonNull
    public static FragmentSystemSettingsPinLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSystemSettingsPinLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the caller must attach the returned root view itself.
        return (FragmentSystemSettingsPinLockBinding)inflateInternal(inflater, R.layout.fragment_system_settings_pin_lock, null, false, bindingComponent);
    }
}
