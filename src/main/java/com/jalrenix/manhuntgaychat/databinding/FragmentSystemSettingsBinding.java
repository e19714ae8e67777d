package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel;

/**
 * Binding for the settings screen: a row for each setting of {@code model}, the track-list, touch-id and
 * hide-mature switches, and the VIP row. Rows hand taps to the click listener, which is also the
 * rows' ISystemSettingsListener when it implements that interface. {@code checkedListener} is kept for
 * the fragment, which attaches the switch listeners itself.
 */
public abstract class FragmentSystemSettingsBinding extends ViewDataBinding {
    @NonNull
    public final VhSystemSettingsSwitchBinding hideMature;

    @NonNull
    public final VhSystemSettingsSwitchBinding touchId;

    @NonNull
    public final VhSystemSettingsSwitchBinding trackList;

    @NonNull
    public final VhSystemSettingsDataBinding units;

    @Bindable
    protected SystemSettingsViewModel mModel;

    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected CompoundButton.OnCheckedChangeListener mCheckedListener;

    /**
     * Only the units data row and the three switch rows are exposed. The other included rows stay
     * private to the subclass.
     */
    protected FragmentSystemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, VhSystemSettingsSwitchBinding hideMature, VhSystemSettingsSwitchBinding touchId, VhSystemSettingsSwitchBinding trackList, VhSystemSettingsDataBinding units) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hideMature = hideMature;
        this.touchId = touchId;
        this.trackList = trackList;
        this.units = units;
    }

    /**
     * A null model is accepted; every row then binds without settings.
     */
    public abstract void setModel(@Nullable SystemSettingsViewModel model);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Only stored for the fragment. Nothing here attaches it to the switches.
     */
    public abstract void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener checkedListener);
}
