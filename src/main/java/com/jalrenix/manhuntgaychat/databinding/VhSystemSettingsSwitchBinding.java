package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a settings row with a switch. {@code checked} is two-way: a flip of the switch sets it and
 * notifies its property id (4), which outer bindings listen to.
 */
public abstract class VhSystemSettingsSwitchBinding extends ViewDataBinding {
    @NonNull
    public final Switch settingSwitch;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Starts false until setChecked or the inverse listener sets it.
     */
    @Bindable
    protected boolean mChecked;

    @Bindable
    protected String mText;

    protected VhSystemSettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch settingSwitch, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingSwitch = settingSwitch;
        this.titleText = titleText;
    }

    public abstract void setChecked(boolean checked);

    /**
     * Returns the field, not the switch's live state. The two agree only after the inverse
     * listener has copied a flip back.
     */
    public boolean getChecked() {
        return mChecked;
    }

    public abstract void setText(@Nullable String text);
}
