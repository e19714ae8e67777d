/*
 * Binds the system settings screen: a ScrollView whose LinearLayout holds eleven included row
 * layouts, each with its own child binding, driven by a view model, a click listener and a checked
 * listener. Setters, child changes and field changes set bits in one 16-bit dirty mask.
 * executeBindings turns the mask into work: it gives the rows their fixed labels, the model, the
 * switch states and the listeners, shows or hides the GDPR row from the model's observable flag,
 * and then runs every child's bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each fan out to all eleven children.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.listeners.ISystemSettingsListener;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel;

public class FragmentSystemSettingsBindingImpl extends FragmentSystemSettingsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all: the includes sit inside the view at slot 1, the LinearLayout. The
        // three parallel arrays give each include's layout name, its slot (2 to 12) and its layout
        // resource, so they must stay the same length and in the same order.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(1,
            new String[] {"vh_system_settings_data", "vh_system_settings_verify_email", "vh_system_settings_data", "vh_system_settings_data", "vh_system_settings_data", "vh_system_settings_data", "vh_system_settings_switch", "vh_system_settings_switch", "vh_system_settings_switch", "vh_system_settings_data", "vh_system_settings_vip"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.vh_system_settings_data, R.layout.vh_system_settings_verify_email, R.layout.vh_system_settings_data, R.layout.vh_system_settings_data, R.layout.vh_system_settings_data, R.layout.vh_system_settings_data, R.layout.vh_system_settings_switch, R.layout.vh_system_settings_switch, R.layout.vh_system_settings_switch, R.layout.vh_system_settings_data, R.layout.vh_system_settings_vip});
        // No view here is found by id alone; every bound view is the root, the inner layout or an
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * The inner LinearLayout at slot 1 that holds all the rows.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Private handles for the rows the base class does not expose; units and the three switch rows
     * are the base class's public fields instead.
     */
    @NonNull
    private final VhSystemSettingsDataBinding mboundView2;
    @NonNull
    private final VhSystemSettingsVerifyEmailBinding mboundView3;
    @NonNull
    private final VhSystemSettingsDataBinding mboundView4;
    @NonNull
    private final VhSystemSettingsDataBinding mboundView5;
    @NonNull
    private final VhSystemSettingsDataBinding mboundView7;
    @NonNull
    private final VhSystemSettingsDataBinding mboundView11;
    @NonNull
    private final VhSystemSettingsVipBinding mboundView12;
    // dirty flags: 0x1 modelGdprEnabled, 0x2 mboundView2, 0x4 mboundView3, 0x8 mboundView4, 0x10 mboundView5, 0x20 units, 0x40 mboundView7, 0x80 trackList, 0x100 touchId, 0x200 hideMature, 0x400 mboundView11, 0x800 mboundView12, 0x1000 model, 0x2000 clickListener, 0x4000 checkedListener, 0x8000 full rebind
    private long mDirtyFlags = -1L;

    public FragmentSystemSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentSystemSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local fields are observed: id 0 for the model's gdprEnabled field and ids 1 to 11
        // for the child bindings in slot order, matching onFieldChange. The base class receives
        // slots 10, 9, 8 and 6 as hideMature, touchId, trackList and units.
        super(bindingComponent, root, 12
            , (VhSystemSettingsSwitchBinding) bindings[10]
            , (VhSystemSettingsSwitchBinding) bindings[9]
            , (VhSystemSettingsSwitchBinding) bindings[8]
            , (VhSystemSettingsDataBinding) bindings[6]
            );
        this.mboundView2 = (VhSystemSettingsDataBinding) bindings[2];
        // setContainedBinding links each child to this binding, so a child's own rebind request is
        // forwarded here and runs inside this binding's pass.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (VhSystemSettingsVerifyEmailBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (VhSystemSettingsDataBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (VhSystemSettingsDataBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        setContainedBinding(this.units);
        this.mboundView7 = (VhSystemSettingsDataBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        setContainedBinding(this.trackList);
        setContainedBinding(this.touchId);
        setContainedBinding(this.hideMature);
        this.mboundView11 = (VhSystemSettingsDataBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (VhSystemSettingsVipBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView0 = (ScrollView) bindings[0];
        // The root and the inner layout only lose their tags; no value is bound to them here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set here. Each child is then invalidated too, so the
            // next pass redraws every row and not just this binding's own values.
            mDirtyFlags = 0x8000L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        units.invalidateAll();
        mboundView7.invalidateAll();
        trackList.invalidateAll();
        touchId.invalidateAll();
        hideMature.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first, then each child in slot order, and returns at the
        // first one with work pending. False means neither this binding nor any row needs a pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (units.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (trackList.hasPendingBindings()) {
            return true;
        }
        if (touchId.hasPendingBindings()) {
            return true;
        }
        if (hideMature.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 15, 6 and 16 select the model, the click listener and the checked listener; any
        // other id returns false.
        if (15 == variableId) {
            setModel((SystemSettingsViewModel) variable);
        }
        else if (6 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setCheckedListener((CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable SystemSettingsViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // Bit 0x1000 feeds the 0x9000 and 0x9001 masks in executeBindings, so a new model
            // refreshes the switch states, each row's view model and the GDPR row's visibility.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x2000 feeds the 0xa000 mask, so a new listener is handed again to every row
            // that takes one.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener checkedListener) {
        this.mCheckedListener = checkedListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to every child, so each included row is tied to the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        units.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        trackList.setLifecycleOwner(lifecycleOwner);
        touchId.setLifecycleOwner(lifecycleOwner);
        hideMature.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observed field id to its handler: 0 is the model's gdprEnabled field, and 1 to
        // 11 are the children in slot order; for example, 5 is units at slot 6 and 7 is trackList
        // at slot 8. Each handler sets bit 1 << localFieldId, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGdprEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeMboundView2((VhSystemSettingsDataBinding) object, fieldId);
            case 2 :
                return onChangeMboundView3((VhSystemSettingsVerifyEmailBinding) object, fieldId);
            case 3 :
                return onChangeMboundView4((VhSystemSettingsDataBinding) object, fieldId);
            case 4 :
                return onChangeMboundView5((VhSystemSettingsDataBinding) object, fieldId);
            case 5 :
                return onChangeUnits((VhSystemSettingsDataBinding) object, fieldId);
            case 6 :
                return onChangeMboundView7((VhSystemSettingsDataBinding) object, fieldId);
            case 7 :
                return onChangeTrackList((VhSystemSettingsSwitchBinding) object, fieldId);
            case 8 :
                return onChangeTouchId((VhSystemSettingsSwitchBinding) object, fieldId);
            case 9 :
                return onChangeHideMature((VhSystemSettingsSwitchBinding) object, fieldId);
            case 10 :
                return onChangeMboundView11((VhSystemSettingsDataBinding) object, fieldId);
            case 11 :
                return onChangeMboundView12((VhSystemSettingsVipBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelGdprEnabled(ObservableField<Boolean> ModelGdprEnabled, int fieldId) {
        // fieldId 0 is the catch-all id for any change to the field, and other ids are ignored
        // with false. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMboundView2(VhSystemSettingsDataBinding MboundView2, int fieldId) {
        // Same pattern for each child: only a catch-all change (fieldId 0) marks the child's bit,
        // here 0x2 for local field 1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMboundView3(VhSystemSettingsVerifyEmailBinding MboundView3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMboundView4(VhSystemSettingsDataBinding MboundView4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMboundView5(VhSystemSettingsDataBinding MboundView5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUnits(VhSystemSettingsDataBinding Units, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMboundView7(VhSystemSettingsDataBinding MboundView7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTrackList(VhSystemSettingsSwitchBinding TrackList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTouchId(VhSystemSettingsSwitchBinding TouchId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHideMature(VhSystemSettingsSwitchBinding HideMature, int fieldId) {
        // 0x200 is 1 << 9, the hideMature row's local field.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMboundView11(VhSystemSettingsDataBinding MboundView11, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMboundView12(VhSystemSettingsVipBinding MboundView12, int fieldId) {
        // 0x800 is the last child bit; the bits above it belong to the three variables and the
        // full rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SystemSettingsViewModel model = mModel;
        View.OnClickListener clickListener = mClickListener;
        CompoundButton.OnCheckedChangeListener checkedListener = mCheckedListener;
        ObservableField<Boolean> modelGdprEnabled = null;
        boolean modelGdprEnabledGet = false;
        int gdprVisibility = 0;
        SystemSettingsModel modelSettingsModel = null;
        boolean visibleToOthers = false;
        boolean pinEnabled = false;
        boolean hideMatureContent = false;
        ISystemSettingsListener listener = null;
        // 0x9000 is the model bit 0x1000 plus the full-rebind bit 0x8000. With a null model or a
        // null settings model, the three switch values stay false and every switch shows
        // unchecked.
        if ((dirtyFlags & 0x9000L) != 0) {
            if (model != null) {
                modelSettingsModel = model.getSettingsModel();
            }
            if (modelSettingsModel != null) {
                // read model.settingsModel.visibleToOthers, pinEnabled and hideMatureContent
                visibleToOthers = modelSettingsModel.isVisibleToOthers();
                pinEnabled = modelSettingsModel.isPinEnabled();
                hideMatureContent = modelSettingsModel.isHideMatureContent();
            }
        }
        // Adding bit 0x1 means a change to gdprEnabled alone, without a new model, still rereads
        // the field. Example: the field flips to true and onChangeModelGdprEnabled sets 0x1; 0x1 &
        // 0x9001 is nonzero, so this block runs while the 0x9000 and 0xa000 blocks are skipped.
        if ((dirtyFlags & 0x9001L) != 0) {
            if (model != null) {
                // read model.gdprEnabled
                modelGdprEnabled = model.getGdprEnabled();
            }
            // Registering under local field 0 moves the observer from any previously observed
            // field to this one, or drops it when the field is null, so later changes call
            // onChangeModelGdprEnabled.
            updateRegistration(0, modelGdprEnabled);
            // safeUnbox turns a null field or a null value into false, which hides the GDPR row
            // with GONE rather than INVISIBLE, so the row takes no space.
            modelGdprEnabledGet = safeUnbox(modelGdprEnabled != null ? modelGdprEnabled.get() : null);
            gdprVisibility = modelGdprEnabledGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            // The rows report taps through ISystemSettingsListener, which the click listener implements.
            if (clickListener instanceof ISystemSettingsListener) {
                // A click listener that does not implement the interface leaves listener null, and
                // that null is what the data rows receive.
                listener = (ISystemSettingsListener) clickListener;
            }
        }
        // Only a full rebind sets the fixed row values and switch texts, since none of them depend
        // on a variable. The enum values go to slots 2 to 7 and 11 in that order, and the three
        // switches take string resources.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.mboundView2.setSettingsData(SystemSettingsViewModel.SystemSettingsData.EMAIL);
            this.mboundView3.setSettingsData(SystemSettingsViewModel.SystemSettingsData.VERIFY_EMAIL);
            this.mboundView4.setSettingsData(SystemSettingsViewModel.SystemSettingsData.PASSWORD);
            this.mboundView5.setSettingsData(SystemSettingsViewModel.SystemSettingsData.USERNAME);
            this.units.setSettingsData(SystemSettingsViewModel.SystemSettingsData.UNIT);
            this.mboundView7.setSettingsData(SystemSettingsViewModel.SystemSettingsData.NOTIFICATION);
            this.trackList.setText(getRoot().getResources().getString(R.string.lbl_track_list));
            this.touchId.setText(getRoot().getResources().getString(R.string.TouchSensor));
            this.hideMature.setText(getRoot().getResources().getString(R.string.lbl_hide_mature_content));
            this.mboundView11.setSettingsData(SystemSettingsViewModel.SystemSettingsData.GDPR);
        }
        // Each data row and the verify-email row receive the whole view model. The three switch
        // rows get only a checked state, and the VIP row gets no model.
        if ((dirtyFlags & 0x9000L) != 0) {
            this.mboundView2.setViewModel(model);
            this.mboundView3.setViewModel(model);
            this.mboundView4.setViewModel(model);
            this.mboundView5.setViewModel(model);
            this.units.setViewModel(model);
            this.mboundView7.setViewModel(model);
            this.trackList.setChecked(visibleToOthers);
            this.touchId.setChecked(pinEnabled);
            this.hideMature.setChecked(hideMatureContent);
            this.mboundView11.setViewModel(model);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            this.mboundView2.setListener(listener);
            this.mboundView3.setListener(listener);
            // The verify-email row gets both the interface listener and the raw click listener,
            // and the VIP row only the raw one, so these two still receive a listener when
            // listener is null.
            this.mboundView3.setVerifyClickListener(clickListener);
            this.mboundView4.setListener(listener);
            this.mboundView5.setListener(listener);
            this.units.setListener(listener);
            this.mboundView7.setListener(listener);
            this.mboundView11.setListener(listener);
            this.mboundView12.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            // Set on the root of the included row after its model and listener are given, so the
            // whole row disappears when the flag is false.
            this.mboundView11.getRoot().setVisibility(gdprVisibility);
        }
        // Runs each child's pending bindings now, after this pass has set their variables, so the
        // new values reach the row views in this pass instead of a later one. A child with no
        // pending change does nothing.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(units);
        executeBindingsOn(mboundView7);
        executeBindingsOn(trackList);
        executeBindingsOn(touchId);
        executeBindingsOn(hideMature);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
}
