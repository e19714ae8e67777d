/*
 * Email verification screen that binds the activity-scoped EmailVerificationViewModel, sends
 * submit and resend clicks to it, and answers its verify result with a one-button dialog. State is
 * restored from the fragment arguments in onActivityCreated, then saved back into them on pause
 * and into outState on save. On a successful result the model's state is reset; in every case the
 * result is cleared. Tapping OK moves to the next screen only when the session profile is not yet
 * verified and the response says it is verified.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentEmailVerificationBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.response.VerifyCodeResponse;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.EmailVerificationViewModel;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import java.util.LinkedList;
import java.util.List;

public class EmailVerificationFragment extends BaseAppFragment<FragmentEmailVerificationBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_email_verification;
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        List<ParentViewModel> list = new LinkedList<>();
        try {
            // Only the verification model is registered with the base class for error, progress
            // and VIP handling.
            list.add(getViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return list;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context ctx) {
        SimpleActionBar actionBar = new SimpleActionBar(ctx, this::onBackClick);
        actionBar.setTitle(App.getResString(R.string.EmailVerify));
        return actionBar;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            EmailVerificationViewModel viewModel = getViewModel();
            // The model restores its state before binding, so the layout reads the restored
            // values. Instances made by newInstance always have a non-null arguments bundle here.
            viewModel.restoreState(getArguments());
            getBinding().setViewModel(viewModel);
            getBinding().setClickListener(this::onCodeButtonClick);
            // Observed under the view lifecycle, like the base class's event observers.
            getViewModel().getVerifyCodeResult().observe(getViewLifecycleOwner(), this::onVerifyCodeResult);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        // Set outside the try, so Enter-key handling is installed even when the view model lookup
        // failed.
        getBinding().emailInput.setOnKeyListener(
                (v, keyCode, event) -> onEnterKey(v, keyCode, event));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after super.onPause, which has already cleared each model's disposables, then saves
        // every registered model into the arguments.
        saveState(getArguments());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    public static BaseFragment newInstance(@Nullable Bundle args) {
        // A null args becomes an empty Bundle, so instances made here have arguments to restore
        // from and save into.
        if (args == null) {
            args = new Bundle();
        }
        EmailVerificationFragment instance = new EmailVerificationFragment();
        instance.setArguments(args);
        return instance;
    }

    private void onBackClick(View view) {
        // The action bar back button goes back through the controller.
        goBack();
    }

    private void onVerifyCodeResult(VerifyCodeResponse result) {
        if (result != null) {
            String msg = result.getMessage();
            boolean success = result.isSuccess();
            // Falls back when the response message is empty. Success with no message shows
            // R.string.Success; failure with no message shows the default error message.
            if (TextUtils.isEmpty(msg)) {
                msg = success ? App.getResString(R.string.Success) : App.getDefaultErrorMessage();
            }
            try {
                // Only the positive button gets a listener. It passes the success flag and the
                // response on to onVerifyDialogClick.
                DialogHelper.showCancelableTwoButtonAlert(getController().getContext(),
                        null, msg,
                        App.getResString(R.string.Ok), null,
                        (dialogInterface, i) ->
                                onVerifyDialogClick(success, result, dialogInterface, i),
                        null, false);
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
            try {
                // Runs right after the dialog is shown, not when OK is tapped, so a success resets
                // the model before the user dismisses the dialog. The result is cleared in both
                // outcomes.
                if (success) {
                    getViewModel().resetState();
                }
                getViewModel().clearVerifyResult();
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }

    private void onCodeButtonClick(View v) {
        // Both buttons hide the keyboard before calling the model, and any other view id is
        // ignored.
        switch (v.getId()) {
            case R.id.sendCodeBtn:
                UiUtil.hideKeyboard(v);
                try {
                    getViewModel().submitVerification();
                } catch (ViewModelNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
            case R.id.reSendBtn:
                UiUtil.hideKeyboard(v);
                try {
                    getViewModel().requestResendCode();
                } catch (ViewModelNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
        }
    }

    private void onVerifyDialogClick(boolean success, VerifyCodeResponse result,
                                     DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (!success) {
            return;
        }
        try {
            // Navigates only when the profile was unverified and the response reports it verified,
            // so an already-verified profile never navigates. AuthorizationException from the
            // session and a detached controller are caught, and nothing further happens.
            if (!App.getSession().getProfile().isEmailVerified() && result.isVerified()) {
                getController().showNextScreen(null);
            }
        } catch (AuthorizationException | ControllerNotAvailableException e) {

        }
    }

    /**
     * Consumes only the Enter key-down, and only to hide the keyboard, without submitting. Other
     * keys and the key-up return false, so the input still handles them.
     */
    private static boolean onEnterKey(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            UiUtil.hideKeyboard(v);
            return true;
        }
        return false;
    }

    /**
     * Activity scope keeps this instance across recreations of the fragment within the same
     * activity.
     */
    public EmailVerificationViewModel getViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(EmailVerificationViewModel.class, getActivity());
    }

    private void saveState(Bundle args) {
        saveViewModels(args);
    }
}
