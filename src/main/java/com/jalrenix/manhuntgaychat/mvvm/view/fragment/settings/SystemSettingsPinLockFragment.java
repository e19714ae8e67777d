/*
 * Shows a PIN screen in one of two modes read from the fragment arguments. In SET the user types a
 * new PIN and saves it with the action bar or the keyboard's done action. In INPUT back navigation
 * is ignored, and the screen is left through a fingerprint match or a valid PIN, which open the
 * main screen, or through logout. The mode is read in onCreate before createActionBar and
 * onActivityCreated use it, so instances should come from newInstance. An activity-level
 * SystemSettingsViewModel holds the settings model, validates and stores the PIN, and keeps the
 * editor-action subscription among its disposables.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsPinLockBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.fingerprint.FingerPrintHelper;
import com.jalrenix.manhuntgaychat.mvvm.listeners.IFingerAuthListener;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SystemSettingsPinLockFragment extends BaseAppFragment<FragmentSystemSettingsPinLockBinding> implements View.OnClickListener, IFingerAuthListener {

    /**
     * Selects the action bar, what happens when the screen starts (keyboard or fingerprint) and
     * what submitting the PIN does.
     */
    public enum Mode {
        SET,
        INPUT
    }

    /**
     * Created only by startFingerprintAuth, which never runs in SET mode, so it stays null there;
     * this is why onSuccess and onCancel check for null.
     */
    private FingerPrintHelper fingerPrintHelper;
    /**
     * Null when the fragment has no arguments; then it is neither SET nor INPUT, so
     * onActivityCreated starts fingerprint auth, while createActionBar, goBack and onEditorSubmit
     * all take their SET paths.
     */
    private Mode mode;

    @Override
    public List<ParentViewModel> getViewModels() {
        final List<ParentViewModel> viewModels = new LinkedList<>();
        // If the view model can't be obtained the error is only logged and an empty list is
        // returned.
        try {
            viewModels.add(getSystemSettingsViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return viewModels;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If the view model is unavailable the binding is left without model, mode or listener,
        // but the mode-dependent start below still runs.
        try {
            getBinding().setModel(getSystemSettingsViewModel().getSettingsModel());
            getBinding().setMode(mode);
            getBinding().setClickListener(this);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }

        if (Mode.SET == mode) {
            showKeyboardDelayed();
        } else {
            startFingerprintAuth();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A new subscription is added on each resume, and its lifetime is left to the view
            // model's disposable container.
            getSystemSettingsViewModel().getDisposables().add(
                    RxTextView.editorActions(getBinding().pinEditText)
                            // 6 is EditorInfo.IME_ACTION_DONE
                            .filter(codes -> codes == 6)
                            .map(codes -> getBinding().pinLockLayout)
                            .map(layout -> {
                                // Hides the keyboard as a side step and passes the layout on;
                                // delay emits on an RxJava computation thread by default, so
                                // observeOn brings the 333 ms delayed result back to the main
                                // thread before onEditorSubmit touches views.
                                UiUtil.hideKeyboard(layout);
                                return layout;
                            })
                            .delay(333, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(layout -> onEditorSubmit(layout))
            );
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_settings_pin_lock;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == getArguments()) {
            return;
        }
        // Reads the enum that newInstance stored under "key_mode".
        mode = (Mode)getArguments().getSerializable("key_mode");
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context ctx) {
        // No action bar in INPUT mode, so there is no cancel or save button to leave the lock.
        if (mode == Mode.INPUT) {
            return null;
        }
        // Cancel goes through goBack, which clears the pending PIN; save runs the same validation
        // as the keyboard's done action.
        final SimpleActionBar ab = new SimpleActionBar(ctx, this::onCancelClick, this::onSaveClick);
        ab.setTitle(App.getResString(R.string.EnterPIN));
        ab.setSubtitleRes(R.string.save);
        return ab;
    }

    @Override
    public void onSuccess() {
        // Fingerprint matched: the helper's activity is released before the main screen opens.
        if (null != fingerPrintHelper) {
            fingerPrintHelper.detachActivity();
        }
        try {
            getController().openMainScreen();
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onCancel() {
        // Fingerprint cancelled: the helper is released and the user falls back to typing the PIN.
        if (null != fingerPrintHelper) {
            fingerPrintHelper.detachActivity();
        }
        showKeyboardDelayed();
    }

    @Override
    public void onClick(View v) {
        // Only the logout button is handled; any other view id does nothing.
        switch (v.getId()) {
            case R.id.logOutPinLockLayoutButton: {
                try {
                    getController().logout();
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
            }
        }
    }

    /**
     * In INPUT mode this returns early and neither resets the settings model nor calls super, so
     * the lock screen stays.
     */
    @Override
    public void goBack() {
        if (Mode.INPUT == mode) {
            return;
        }
        try {
            // Clears the partly entered PIN in the activity-level settings model before leaving.
            getSystemSettingsViewModel().getSettingsModel().clearPin();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        super.goBack();
    }

    @SuppressWarnings("UnusedParameters")
    private void onCancelClick(View v) {
        goBack();
    }

    @SuppressWarnings("UnusedParameters")
    private void onSaveClick(View v) {
        finishPinSetup();
    }

    private void showKeyboardDelayed() {
        getBinding().pinEditText.postDelayed(() -> showKeyboard(), 333);
    }

    private void showKeyboard() {
        getBinding().pinEditText.requestFocus();
        UiUtil.showKeyboard(getBinding().pinEditText);
    }

    private void startFingerprintAuth() {
        try {
            // The controller's context is cast to Activity; when fingerprint can't be used the
            // keyboard is shown instead, and the outcome otherwise arrives later through
            // onSuccess, onError or onCancel.
            fingerPrintHelper = new FingerPrintHelper((Activity) getController().getContext());
            if (!fingerPrintHelper.isFingerprintAvailable()) {
                showKeyboardDelayed();
                return;
            }

            fingerPrintHelper.authenticate(this);
        } catch (ControllerNotAvailableException e) {
            e.printStackTrace();
        }
    }

    private void onEditorSubmit(RelativeLayout layout) throws Exception {
        // Moves focus from the PIN field to the layout before acting on the input.
        layout.requestFocus();
        if (Mode.INPUT == mode) {
            exitIfUnlocked();
        } else {
            finishPinSetup();
        }
    }

    private void exitIfUnlocked() {
        try {
            // An invalid PIN leaves the screen as it is; this method shows no message.
            if (getSystemSettingsViewModel().isPinValid()) {
                getController().openMainScreen();
            }
        } catch (ViewModelNotAvailableException | ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void finishPinSetup() {
        try {
            // The settings model is reset and the screen closed only when the PIN passes validation
            // and is stored; otherwise the input is left as it is.
            if (getSystemSettingsViewModel().validateAndStorePin()) {
                goBack();
            }
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Each caller catches and logs ViewModelNotAvailableException, so a missing view model never
     * stops the fragment.
     */
    public SystemSettingsViewModel getSystemSettingsViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(SystemSettingsViewModel.class, getActivity());
    }

    public static SystemSettingsPinLockFragment newInstance(Mode mode) {
        // The only place the mode is set; onCreate reads it back under the same key.
        Bundle args = new Bundle(1);
        args.putSerializable("key_mode", mode);
        SystemSettingsPinLockFragment fragment = new SystemSettingsPinLockFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
