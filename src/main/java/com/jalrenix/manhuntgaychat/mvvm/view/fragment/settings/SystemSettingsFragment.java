/*
 * Runs the main settings screen: onSettingsLoaded maps each SystemSettingsData entry to a
 * sub-screen, a dialog or a GDPR export request. The track-list and touch-ID switches report to
 * onCheckedChanged, which detaches their listeners before acting. Those listeners are attached
 * again only through resetSwitches, after a 333 ms delay, so switch changes made by code in
 * between are not treated as user input. When the view model posts a retry entry, updateSwitch
 * flips the matching switch back. The hide-mature switch writes straight to Prefs. The screen also
 * handles resending an email verification code and shows the verify result in a dialog.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.listeners.ISystemSettingsListener;
import com.jalrenix.manhuntgaychat.mvvm.model.response.VerifyCodeResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.types.UnitType;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.EmailVerificationViewModel;
import com.jalrenix.manhuntgaychat.utils.Prefs;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import java.util.LinkedList;
import java.util.List;

public class SystemSettingsFragment extends BaseAppFragment<FragmentSystemSettingsBinding> implements ISystemSettingsListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_settings;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        List<ParentViewModel> viewModels = new LinkedList<>();
        try {
            viewModels.add(getSystemSettingsViewModel());
            viewModels.add(getEmailVerificationViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return viewModels;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        SimpleActionBar actionBar = new SimpleActionBar(context, this::onActionBarBack);
        actionBar.setTitle(App.getResString(R.string.Settings));
        return actionBar;
    }

    /**
     * The switch has no default, so entries without a case, such as TRACKLIST and TOUCHID, do
     * nothing here. USERNAME opens the change screen only when the profile is complete; otherwise
     * a VIP dialog opens, and its button leads to openVip.
     */
    @Override
    public void onSettingsLoaded(SystemSettingsViewModel.SystemSettingsData data) {
        try {
            switch (data) {
                case EMAIL:
                    getController().openChangeEmail(null);
                    break;
                case VERIFY_EMAIL:
                    getController().openEmailVerification(null);
                    break;
                case PASSWORD:
                    getController().openChangePassword(null);
                    break;
                case USERNAME:
                    if (getSystemSettingsViewModel().getSettingsModel().isProfileComplete()){
                        getController().openChangeUsername(null);
                    } else {
                        DialogHelper.showVipUsernameDialog(getController().getContext(), this::openVip);
                    }
                    break;
                case UNIT:
                    // The picker is seeded from the current unit type, and the user's choice comes
                    // back through onUnitSelected.
                    DialogHelper.showSinglePicker(getController().getContext(), App.getResString(R.string.UnitSettings), UnitType.selectUnitType(getSystemSettingsViewModel().getSettingsModel().getUnitType()), this::onUnitSelected);
                    break;
                case NOTIFICATION:
                    getController().openNotificationSettings(null);
                    break;
                case GDPR:
                    getSystemSettingsViewModel().requestGdprExport(getController());
                    break;
            }
        } catch (ControllerNotAvailableException | ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            SystemSettingsViewModel model = getSystemSettingsViewModel();
            // saveIfPending runs before initSettings restores from savedInstanceState, and both
            // run before the model is bound to the layout.
            model.saveIfPending();
            model.initSettings(savedInstanceState);
            getBinding().setModel(model);
            getBinding().setClickListener(this);
            getBinding().setCheckedListener(this);
            // Three view-model streams feed this screen: unit changes update the units row, synced
            // entries are only consumed, and retry entries flip a switch back.
            getSystemSettingsViewModel().getUnitTypeLiveData().observe(getViewLifecycleOwner(), this::onUnitChanged);
            getSystemSettingsViewModel().getSettingsDataLiveData().observe(getViewLifecycleOwner(), this::onSettingSynced);
            getSystemSettingsViewModel().getRetryDataLiveData().observe(getViewLifecycleOwner(), this::onSettingChanged);
            getEmailVerificationViewModel().getVerifyCodeResult().observe(getViewLifecycleOwner(), this::onVerifyCodeResponse);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Listeners are removed first so that switch changes made by code during the request do not
     * call back in here. They are not reattached in this method; that happens in resetSwitches,
     * which runs from onResume, from updateSwitch, or from the catch below.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        removeToggleListeners();
        try {
            if (buttonView == getBinding().trackList.settingSwitch) {
                getSystemSettingsViewModel().updateTrackList(SystemSettingsViewModel.SystemSettingsData.TRACKLIST, isChecked);
            } else if (buttonView == getBinding().touchId.settingSwitch) {
                // Turning touch ID on opens the pin-lock screen in SET mode. Turning it off calls
                // enableTouchId as it stands.
                if (isChecked) {
                    try {
                        getController().openPinLock(SystemSettingsPinLockFragment.Mode.SET);
                    } catch (ControllerNotAvailableException e) {
                        Logger.logError(e);
                    }
                } else {
                    getSystemSettingsViewModel().enableTouchId();
                }
            }
        } catch (ViewModelNotAvailableException e) {
            resetSwitches();
            Logger.logError(e);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the VIP row and the resend-code button are handled; other ids fall through.
        switch (v.getId()) {
            case R.id.joinManhuntVipLayout:
                try {
                    getController().showVipScreen(null);
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
            case R.id.resendCode:
                UiUtil.hideKeyboard(v);
                try {
                    getEmailVerificationViewModel().requestResendCode();
                } catch (ViewModelNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the track-list and touch-ID listeners are detached; the hide-mature listener stays
        // attached.
        removeToggleListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because of the delay in resetSwitches, check-state changes applied within 333 ms of
        // resuming do not reach onCheckedChanged.
        resetSwitches();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            getSystemSettingsViewModel().saveState(outState);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void removeToggleListeners() {
        getBinding().trackList.settingSwitch.setOnCheckedChangeListener(null);
        getBinding().touchId.settingSwitch.setOnCheckedChangeListener(null);
    }

    /**
     * Writes the preference directly on every change, without going through the view model.
     * Setting the listener again replaces the previous one, so repeated calls never stack
     * listeners.
     */
    private void setHideMatureListener() {
        getBinding().hideMature.settingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Prefs.putBoolean("is_hide_mature_content", isChecked);
            }
        });
    }

    private void resetSwitches() {
        // Returns early when no binding exists, because this method is also called from onResume
        // and from the finally block in updateSwitch.
        if (getBinding() == null) {
            return;
        }
        setHideMatureListener();
        // Toggle listeners are attached again only after a short delay
        getBinding().getRoot().postDelayed(this::addToggleListeners, 333);
    }

    private void addToggleListeners() {
        getBinding().trackList.settingSwitch.setOnCheckedChangeListener(this);
        getBinding().touchId.settingSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Only the first checked entry is used. Its checked flag is cleared before the loop stops, and
     * an update is requested only when the chosen type differs from the current one. Choosing the
     * unit already in use therefore sends nothing.
     */
    private void onUnitSelected(List<UnitType.UNIT_TYPE> units) {
        for (UnitType.UNIT_TYPE type : units) {
            if (type.isChecked()) {
                type.setChecked(false);
                try {
                    if (getSystemSettingsViewModel().getSettingsModel().getUnitType() != type) {
                        getSystemSettingsViewModel().updateUnits(type);
                    }
                } catch (ViewModelNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
            }
        }
    }

    private void onActionBarBack(View v) {
        goBack();
    }

    /**
     * Consumes the value with postValue(null), copies the unit into the settings model, and
     * invalidates the units row binding so it redraws with the new unit.
     */
    private void onUnitChanged(UnitType.UNIT_TYPE unit) {
        if (unit == null) {
            return;
        }

        try {
            getSystemSettingsViewModel().getUnitTypeLiveData().postValue(null);
            getSystemSettingsViewModel().getSettingsModel().setUnitType(unit);
            getBinding().units.invalidateAll();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void onSettingSynced(SystemSettingsViewModel.SystemSettingsData data) {
        updateSwitch(data, true);
    }

    private void onSettingChanged(SystemSettingsViewModel.SystemSettingsData data) {
        updateSwitch(data, false);
    }

    /**
     * A synced entry is only consumed. A retry entry is consumed, and then the matching switch is
     * flipped back. Listeners are detached at this point, so the flip does not call
     * onCheckedChanged. The finally block runs resetSwitches on every path past the null check,
     * including the synced early return.
     */
    private void updateSwitch(SystemSettingsViewModel.SystemSettingsData data, boolean synced) {
        if (data == null || getBinding() == null) {
            return;
        }
        try {
            if (synced) {
                getSystemSettingsViewModel().getSettingsDataLiveData().postValue(null);
                return;
            }
            getSystemSettingsViewModel().getRetryDataLiveData().postValue(null);
            // Flip the matching toggle back to its previous state
            Switch toggle = null;
            switch (data) {
                case TOUCHID:
                    toggle = getBinding().touchId.settingSwitch;
                    break;
                case TRACKLIST:
                    toggle = getBinding().trackList.settingSwitch;
                    break;
            }
            if (toggle != null) {
                toggle.setChecked(!toggle.isChecked());
            } else {
                resetSwitches();
            }
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        } finally {
            resetSwitches();
        }
    }

    /**
     * A blank message falls back to the Success string when the response succeeded, and to the
     * default error message when it did not. The result is cleared after the dialog is shown, and
     * the dialog still appears even if clearing fails.
     */
    private void onVerifyCodeResponse(VerifyCodeResponse response) {
        if (response == null) {
            return;
        }
        String message = response.getMessage();
        final boolean success = response.isSuccess();
        if (TextUtils.isEmpty(message)) {
            message = success ? App.getResString(R.string.Success) : App.getDefaultErrorMessage();
        }
        try {
            DialogHelper.showTwoButtonAlert(getController().getContext(),
                    null,
                    message,
                    App.getResString(R.string.Ok), null,
                    SystemSettingsFragment::dismissDialog,
                    null);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }

        try {
            getEmailVerificationViewModel().clearVerifyResult();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * The OK button only dismisses the dialog; no other action follows.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void openVip(View v) {
        try {
            getController().showVipScreen(null);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    public SystemSettingsViewModel getSystemSettingsViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(SystemSettingsViewModel.class, getActivity());
    }

    public EmailVerificationViewModel getEmailVerificationViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(EmailVerificationViewModel.class, getActivity());
    }

    /**
     * A null argument bundle is replaced with an empty one before it is attached.
     */
    public static SystemSettingsFragment newInstance(Bundle args) {
        args = args == null ? new Bundle() : args;
        SystemSettingsFragment fragment = new SystemSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
