/*
 * Declares the change-email form's views as public fields, each set once by the constructor. It
 * also declares two bindable variables, a SystemSettingsModel and a click listener, which a
 * subclass stores through the abstract setters.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText;

/**
 * Binding for the change-email form: new email, its confirmation and the current password, and the
 * submit button.
 */
public abstract class FragmentSystemSettingsChangeEmailBinding extends ViewDataBinding {
    @NonNull
    public final RegistrationEditText confirmEmail;

    @NonNull
    public final RegistrationEditText newEmail;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RegistrationEditText password;

    @NonNull
    public final AppCompatButton submitButton;

    @Bindable
    protected SystemSettingsModel mModel;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Three of the parameters share the type RegistrationEditText, so passing them in the wrong
     * order still compiles and only shows at run time as swapped fields.
     */
    protected FragmentSystemSettingsChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, RegistrationEditText confirmEmail, RegistrationEditText newEmail, LinearLayout layout, RegistrationEditText password, AppCompatButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmEmail = confirmEmail;
        this.newEmail = newEmail;
        this.layout = layout;
        this.password = password;
        this.submitButton = submitButton;
    }

    public abstract void setModel(@Nullable SystemSettingsModel model);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
