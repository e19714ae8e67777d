/*
 * Binds the notification settings screen to a SystemSettingsModel and one shared click listener,
 * driving nine included sub-bindings: a VIP block, five switch rows and three toggle rows inside
 * three clickable frames. Setters and observable changes OR bits into mDirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits, updates only the views whose
 * bits are set, then runs each child's pending bindings. Switch changes flow back into the model
 * through five inverse listeners. The toggle rows receive the model's ObservableBoolean objects
 * directly and are re-bound when those observables report a change.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;

/**
 * Implements the click Listener so the three frame callbacks, built with ids 1 to 3, route back
 * into _internalCallbackOnClick.
 */
public class FragmentSystemSettingsNotificationBindingImpl extends FragmentSystemSettingsNotificationBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has fourteen slots: 0 and 1 are the scroll root and its LinearLayout,
        // 2 to 4 are the three frames, and 5 to 13 are the included layouts registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The LinearLayout at index 1 hosts the VIP block at slot 5 and five switch rows at slots
        // 6 to 10; the three parallel arrays must stay in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"vh_system_settings_vip", "vh_system_settings_switch", "vh_system_settings_switch", "vh_system_settings_switch", "vh_system_settings_switch", "vh_system_settings_switch"},
            new int[] {5, 6, 7, 8, 9, 10},
            new int[] {R.layout.vh_system_settings_vip, R.layout.vh_system_settings_switch, R.layout.vh_system_settings_switch, R.layout.vh_system_settings_switch, R.layout.vh_system_settings_switch, R.layout.vh_system_settings_switch});
        // Each frame at indices 2, 3 and 4 wraps one toggle row, at slots 11, 12 and 13
        // respectively.
        sIncludes.setIncludes(2, 
            new String[] {"vh_system_settings_toggle"},
            new int[] {11},
            new int[] {R.layout.vh_system_settings_toggle});
        sIncludes.setIncludes(3, 
            new String[] {"vh_system_settings_toggle"},
            new int[] {12},
            new int[] {R.layout.vh_system_settings_toggle});
        sIncludes.setIncludes(4, 
            new String[] {"vh_system_settings_toggle"},
            new int[] {13},
            new int[] {R.layout.vh_system_settings_toggle});
        // No id-only views need mapping, so this stays null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Field numbers are offset from their slots: mboundView10 comes from bindings[5], mboundView11
     * to mboundView15 from slots 6 to 10, and mboundView2 to mboundView4 from slots 11 to 13.
     */
    @Nullable
    private final com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsVipBinding mboundView10;
    @Nullable
    private final com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsSwitchBinding mboundView11;
    @Nullable
    private final com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsSwitchBinding mboundView12;
    @Nullable
    private final com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsSwitchBinding mboundView13;
    @Nullable
    private final com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsSwitchBinding mboundView14;
    @Nullable
    private final com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsSwitchBinding mboundView15;
    @Nullable
    private final com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsToggleBinding mboundView2;
    @Nullable
    private final com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsToggleBinding mboundView3;
    @Nullable
    private final com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsToggleBinding mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Callbacks 1, 2 and 3 are attached to topFrame, middleFrame and bottomFrame during the
     * full-invalidate pass of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // inverse listeners last registered on the switch bindings
    private InverseBindingListener newMessageInverseListener;
    /**
     * These start null, so the first full-invalidate pass only adds the change listeners; later
     * passes swap the recorded ones for the current ones.
     */
    private InverseBindingListener sendsPhotoInverseListener;
    private InverseBindingListener unlocksPhotosInverseListener;
    private InverseBindingListener winksInverseListener;
    private InverseBindingListener locationInverseListener;
    // Inverse Binding Event Handlers
    private ViewDataBinding.PropertyChangedInverseListener newMessageChangeListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
        // Pushes the mboundView11 switch state into model.setNotifyMessages. The value is read
        // from the switch when the change fires, and the change is dropped while the model is
        // null.
        @Override
        public void onChange() {
            // Inverse of model.notifyMessages
            //         is model.setNotifyMessages((boolean) value)
            boolean callbackArg_0 = mboundView11.getChecked();
            // localize variables for thread safety
            com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
            // model != null
            boolean modelNotifyMessagesJavaLangObjectNull = false;

            modelNotifyMessagesJavaLangObjectNull = (model) != (null);
            if (modelNotifyMessagesJavaLangObjectNull) {

                model.setNotifyMessages(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Pushes the mboundView12 switch state into model.setNotifyFavorites, with the same null-model
     * rule.
     */
    private ViewDataBinding.PropertyChangedInverseListener sendsPhotoChangeListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
        @Override
        public void onChange() {
            // Inverse of model.notifyFavorites
            //         is model.setNotifyFavorites((boolean) value)
            boolean callbackArg_0 = mboundView12.getChecked();
            // localize variables for thread safety
            com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
            // model != null
            boolean modelNotifyFavoritesJavaLangObjectNull = false;

            modelNotifyFavoritesJavaLangObjectNull = (model) != (null);
            if (modelNotifyFavoritesJavaLangObjectNull) {

                model.setNotifyFavorites(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Pushes the mboundView13 switch state into model.setNotifyVisitors, with the same null-model
     * rule.
     */
    private ViewDataBinding.PropertyChangedInverseListener unlocksPhotosChangeListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
        @Override
        public void onChange() {
            // Inverse of model.notifyVisitors
            //         is model.setNotifyVisitors((boolean) value)
            boolean callbackArg_0 = mboundView13.getChecked();
            // localize variables for thread safety
            com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
            // model != null
            boolean modelNotifyVisitorsJavaLangObjectNull = false;

            modelNotifyVisitorsJavaLangObjectNull = (model) != (null);
            if (modelNotifyVisitorsJavaLangObjectNull) {

                model.setNotifyVisitors(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Pushes the mboundView14 switch state into model.setNotifyUpdates, with the same null-model
     * rule.
     */
    private ViewDataBinding.PropertyChangedInverseListener winksChangeListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
        @Override
        public void onChange() {
            // Inverse of model.notifyUpdates
            //         is model.setNotifyUpdates((boolean) value)
            boolean callbackArg_0 = mboundView14.getChecked();
            // localize variables for thread safety
            com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
            // model != null
            boolean modelNotifyUpdatesJavaLangObjectNull = false;

            modelNotifyUpdatesJavaLangObjectNull = (model) != (null);
            if (modelNotifyUpdatesJavaLangObjectNull) {

                model.setNotifyUpdates(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Pushes the mboundView15 switch state into model.setNotifyEvents, with the same null-model
     * rule.
     */
    private ViewDataBinding.PropertyChangedInverseListener locationChangeListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
        @Override
        public void onChange() {
            // Inverse of model.notifyEvents
            //         is model.setNotifyEvents((boolean) value)
            boolean callbackArg_0 = mboundView15.getChecked();
            // localize variables for thread safety
            com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
            // model != null
            boolean modelNotifyEventsJavaLangObjectNull = false;

            modelNotifyEventsJavaLangObjectNull = (model) != (null);
            if (modelNotifyEventsJavaLangObjectNull) {

                model.setNotifyEvents(((boolean) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills the 14-slot array using sIncludes; the private
     * constructor then unpacks that array.
     */
    public FragmentSystemSettingsNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSystemSettingsNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields that updateRegistration uses, ids 0 to 2;
        // the frames from slots 2 to 4 go to the base constructor.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsVipBinding) bindings[5];
        // setContainedBinding links each child to this binding, so it is part of this binding's
        // rebind cycle.
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsSwitchBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsSwitchBinding) bindings[7];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsSwitchBinding) bindings[8];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsSwitchBinding) bindings[9];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsSwitchBinding) bindings[10];
        setContainedBinding(this.mboundView15);
        this.mboundView2 = (com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsToggleBinding) bindings[11];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsToggleBinding) bindings[12];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.jalrenix.manhuntgaychat.databinding.VhSystemSettingsToggleBinding) bindings[13];
        setContainedBinding(this.mboundView4);
        this.topFrame.setTag(null);
        this.middleFrame.setTag(null);
        this.bottomFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 in mDirtyFlags with only the full-invalidate bit 0x20 and
        // schedules the first bind.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1, 0x2 and 0x4 mark local fields 0 to 2, 0x8 the model, 0x10 the click
     * listener and 0x20 a full invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because every mask tested in
                // executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, so their own views refresh when executeBindingsOn runs
        // them.
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's flags are non-zero or if any of the nine children still has
     * work; the checks stop at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 20 and 10 route to setModel and setClickListener. Any other id returns false, so the
        // caller knows this layout has no such variable; a value of the wrong type fails the cast.
        if (20 == variableId) {
            setModel((com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel) variable);
        }
        else if (10 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to all nine children so their bindings follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 is
        // showNearbyMembers, 1 is showAllMembers and 2 is showOnlineMembers. Returning true
        // requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewMessageFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmSendsPhotoFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmUnlocksPhotosFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Handles local field 0, which executeBindings registers to showNearbyMembers. Only fieldId 0
     * sets bit 0x1; other field ids are ignored.
     */
    private boolean onChangeVmNewMessageFlag(androidx.databinding.ObservableBoolean VmNewMessageFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 1, showAllMembers, setting bit 0x2 for fieldId 0 only.
     */
    private boolean onChangeVmSendsPhotoFlag(androidx.databinding.ObservableBoolean VmSendsPhotoFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 2, showOnlineMembers, setting bit 0x4 for fieldId 0 only.
     */
    private boolean onChangeVmUnlocksPhotosFlag(androidx.databinding.ObservableBoolean VmUnlocksPhotosFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8, which every model-dependent block tests. A null model binds defaults: switches
     * unchecked, VIP block visible and toggles given null.
     */
    @Override
    public void setModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Bit 0x10 only affects the VIP block's listener, because the frame callbacks read
     * mClickListener at click time.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // leaves fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
        androidx.databinding.ObservableBoolean modelShowNearbyMembers = null;
        boolean modelNotifyFavorites = false;
        int modelProfileCompleteViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean modelShowOnlineMembers = null;
        androidx.databinding.ObservableBoolean modelShowAllMembers = null;
        boolean modelNotifyUpdates = false;
        boolean modelNotifyMessages = false;
        boolean modelProfileComplete = false;
        boolean modelNotifyVisitors = false;
        boolean modelNotifyEvents = false;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x2f covers every bit that needs model reads: the three observables, the model and a
        // full invalidate. A change to the click listener alone skips straight to the view
        // updates.
        if ((dirtyFlags & 0x2fL) != 0) {

                // Mask 0x29 re-reads showNearbyMembers on a model change, when the observable
                // fires, or on a full invalidate; updateRegistration moves the field-0 listener to
                // the current observable, or drops it when that is null.
                if ((dirtyFlags & 0x29L) != 0) {
                        if (model != null) {
                            // read model.showNearbyMembers
                            modelShowNearbyMembers = model.getShowNearbyMembers();
                        }
                        updateRegistration(0, modelShowNearbyMembers);

                        if (modelShowNearbyMembers != null) {
                            // read model.showNearbyMembers.get()
                            modelShowNearbyMembers.get();
                        }
                }
                // Plain getters are read only on a model change or a full invalidate. The model
                // itself is not observed, so later changes inside it show only after setModel or
                // invalidateAll.
                if ((dirtyFlags & 0x28L) != 0) {

                        if (model != null) {
                            // read model.notifyFavorites
                            modelNotifyFavorites = model.isNotifyFavorites();
                            // read model.profileComplete
                            modelProfileComplete = model.isProfileComplete();
                            // read model.notifyVisitors
                            modelNotifyVisitors = model.isNotifyVisitors();
                            // read model.notifyUpdates
                            modelNotifyUpdates = model.isNotifyUpdates();
                            // read model.notifyEvents
                            modelNotifyEvents = model.isNotifyEvents();
                            // read model.notifyMessages
                            modelNotifyMessages = model.isNotifyMessages();
                        }
                        if((dirtyFlags & 0x28L) != 0) {
                            if(modelProfileComplete) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }

                        // read model.profileComplete ? View.GONE : View.VISIBLE
                        modelProfileCompleteViewGONEViewVISIBLE = ((modelProfileComplete) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Mask 0x2a applies the same pattern to showAllMembers, which is registered as
                // local field 1.
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (model != null) {
                            // read model.showAllMembers
                            modelShowAllMembers = model.getShowAllMembers();
                        }
                        updateRegistration(1, modelShowAllMembers);

                        if (modelShowAllMembers != null) {
                            // read model.showAllMembers.get()
                            modelShowAllMembers.get();
                        }
                }
                // Mask 0x2c applies the same pattern to showOnlineMembers, which is registered as
                // local field 2.
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (model != null) {
                            // read model.showOnlineMembers
                            modelShowOnlineMembers = model.getShowOnlineMembers();
                        }
                        updateRegistration(2, modelShowOnlineMembers);

                        if (modelShowOnlineMembers != null) {
                            // read model.showOnlineMembers.get()
                            modelShowOnlineMembers.get();
                        }
                }
        }
        // Example: profileComplete true gives View.GONE and hides the VIP block; false or a null
        // model gives View.VISIBLE.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView10.getRoot().setVisibility(modelProfileCompleteViewGONEViewVISIBLE);
            this.mboundView11.setChecked(modelNotifyMessages);
            this.mboundView12.setChecked(modelNotifyFavorites);
            this.mboundView13.setChecked(modelNotifyVisitors);
            this.mboundView14.setChecked(modelNotifyUpdates);
            this.mboundView15.setChecked(modelNotifyEvents);
        }
        // Mask 0x30 re-binds the VIP block's listener on a listener change or a full invalidate.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView10.setClickListener(clickListener);
        }
        // Only on a full invalidate: swap the inverse listeners on the switch rows, set the fixed
        // labels from string resources and attach the three frame callbacks.
        if ((dirtyFlags & 0x20L) != 0) {

            // setBindingInverseListener removes the listener recorded last time and adds the
            // current one, so repeated full invalidates do not stack listeners on the same switch.
            ViewDataBinding.setBindingInverseListener(this.mboundView11, newMessageInverseListener, newMessageChangeListener);
            this.mboundView11.setText(getRoot().getResources().getString(R.string.NewMessage));
            ViewDataBinding.setBindingInverseListener(this.mboundView12, sendsPhotoInverseListener, sendsPhotoChangeListener);
            this.mboundView12.setText(getRoot().getResources().getString(R.string.SendsAPhoto));
            ViewDataBinding.setBindingInverseListener(this.mboundView13, unlocksPhotosInverseListener, unlocksPhotosChangeListener);
            this.mboundView13.setText(getRoot().getResources().getString(R.string.UnlocksPhotos));
            ViewDataBinding.setBindingInverseListener(this.mboundView14, winksInverseListener, winksChangeListener);
            this.mboundView14.setText(getRoot().getResources().getString(R.string.WinksAtMe));
            ViewDataBinding.setBindingInverseListener(this.mboundView15, locationInverseListener, locationChangeListener);
            this.mboundView15.setText(getRoot().getResources().getString(R.string.SendsLocation));
            this.mboundView2.setText(getRoot().getResources().getString(R.string.Basic));
            this.mboundView3.setText(getRoot().getResources().getString(R.string.ShowMemberName));
            this.mboundView4.setText(getRoot().getResources().getString(R.string.ShowMessagePreview));
            this.topFrame.setOnClickListener(mCallback1);
            this.middleFrame.setOnClickListener(mCallback2);
            this.bottomFrame.setOnClickListener(mCallback3);
        }
        // The toggle rows receive the ObservableBoolean itself, not its value: mboundView2 shows
        // showAllMembers, mboundView3 showOnlineMembers and mboundView4 showNearbyMembers.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView2.setToggleState(modelShowAllMembers);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView3.setToggleState(modelShowOnlineMembers);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView4.setToggleState(modelShowNearbyMembers);
        }
        // This record must come after the swaps above, because it becomes the old listener removed
        // on the next full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {
            // remember the listeners now registered so they can be replaced next time
            newMessageInverseListener = newMessageChangeListener;
            sendsPhotoInverseListener = sendsPhotoChangeListener;
            unlocksPhotosInverseListener = unlocksPhotosChangeListener;
            winksInverseListener = winksChangeListener;
            locationInverseListener = locationChangeListener;
        }
        // Children run last, so they see the values set in this pass.
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 come from topFrame, middleFrame and bottomFrame. Every case forwards the
        // clicked view to the current mClickListener, which tells the frames apart by view; a null
        // listener ignores the click.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

}
