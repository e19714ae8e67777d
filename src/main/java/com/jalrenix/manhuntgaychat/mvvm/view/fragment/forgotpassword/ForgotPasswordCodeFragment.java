/*
 * Handles the second forgot-password step: it submits a password reset and, on success, logs the
 * user back in. A click on the submit button calls submitPasswordReset on the
 * ForgotPasswordViewModel. This fragment observes that view model's validation result and shows
 * either a success pop-up or an error alert. The pop-up's OK starts auto-login through the
 * LoginViewModel, and the fragment opens the main screen once the login result is SUCCESS.
 * View-model state is restored from the fragment arguments when the activity is created, written
 * back into those arguments on pause, and written into the instance-state bundle on save.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.forgotpassword;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentForgotPasswordCodeBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.LoginResult;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.main.LoginModel;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.PopUpDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.ForgotPasswordViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.LoginViewModel;

import java.util.LinkedList;
import java.util.List;

public class ForgotPasswordCodeFragment
        extends BaseAppFragment<FragmentForgotPasswordCodeBinding>
        implements View.OnClickListener, Observer<ValidationResult> {
    /**
     * A null bundle is replaced with an empty one, so getArguments later returns a bundle for
     * restoreState in onActivityCreated and saveState in onPause to use.
     */
    public static BaseFragment newInstance(@Nullable Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        ForgotPasswordCodeFragment fragment = new ForgotPasswordCodeFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Back goes back through the base fragment.
     */
    private void onBackClick(View v) {
        goBack();
    }

    /**
     * OK on the success pop-up starts auto-login instead of just closing the screen.
     */
    private void onDialogOkClick(View v) {
        loginWithProfile();
    }

    private void saveState(Bundle bundle) {
        try {
            getForgotPasswordViewModel().saveState(bundle);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * The login-result observer is registered before auto-login starts so the result reaches
     * onLoginResult. With no current profile, the locally thrown AuthorizationException is caught
     * below and sends the user to the main screen without logging in. A missing view model is only
     * logged.
     */
    private void loginWithProfile() {
        try {
            // Observed with the fragment itself as lifecycle owner, unlike the validation result,
            // which uses the view lifecycle owner.
            getLoginViewModel().getLoginResult().observe(this, result -> {
                onLoginResult(result);
            });

            IProfile iProfile = App.getInstance().getCurrentProfile();
            if (iProfile != null) {
                getLoginViewModel().startAutoLogin(iProfile.getDisplayName());
            } else {
                // Thrown only so that the catch below can route to the main screen.
                throw new AuthorizationException();
            }
        } catch (ViewModelNotAvailableException | AuthorizationException e) {
            Logger.logError(e);

            if (e instanceof AuthorizationException) {
                try {
                    getController().openMainScreen();
                } catch (ControllerNotAvailableException e0) {
                    Logger.logError(e0);
                }
            }
        }
    }

    /**
     * Only SUCCESS acts here; every other result, and null, is ignored.
     */
    private void onLoginResult(LoginResult loginResult) {
        if (loginResult == null) {
            return;
        }

        if (loginResult.getResult() == LoginModel.LOGIN_RESULT.SUCCESS) {
            try {
                // Resetting the stored result to null before navigating stops the same success
                // from being delivered again to a later observer; that null is then skipped by the
                // check above.
                getLoginViewModel().getLoginResult().postValue(null);
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
            try {
                getController().openMainScreen();
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }

    /**
     * Both models come from the same try, so if the first lookup throws, neither is added. If only
     * the second throws, the list holds just the forgot-password model.
     */
    @Override
    public List<ParentViewModel> getViewModels() {
        List<ParentViewModel> viewModels = new LinkedList<>();

        try {
            viewModels.add(getForgotPasswordViewModel());
            viewModels.add(getLoginViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }

        return viewModels;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        SimpleActionBar actionBar = new SimpleActionBar(context, this::onBackClick);
        actionBar.setTitle(App.getResString(R.string.ForgotPassword));

        return actionBar;
    }

    /**
     * Receives each validation result the view model publishes after submitPasswordReset.
     */
    @Override
    public void onChanged(@Nullable ValidationResult validationResult) {
        if (validationResult == null) {
            return;
        }

        try {
            // The value is consumed by posting null, so the dialog appears once per result; the
            // later null delivery returns at the check above. Any view-model or controller failure
            // is only logged and no dialog is shown.
            getForgotPasswordViewModel().getValidationResult().postValue(null);

            // The success pop-up is not cancelable, so the user can only leave it through OK,
            // which triggers loginWithProfile. The error alert shows the view model's message and
            // does nothing on OK.
            if (validationResult.isValid()) {
                new PopUpDialog.Builder(getController().getContext())
                        .setType(PopUpDialog.PopUpDialogType.DONE)
                        .setTitle(App.getResString(R.string.ForgotPassword))
                        .setMessage(App.getResString(R.string.PasswordSuccessfullyReset))
                        .setCancelable(false)
                        .addButtonResId(R.string.ok,
                                PopUpDialog.PopUpDialogLayoutColor.BLUE,
                                this::onDialogOkClick)
                        .create()
                        .show();
            } else {
                DialogHelper.showOkAlert(getController().getContext(),
                        App.getResString(R.string.ForgotPassword),
                        validationResult.getErrorMessage(),
                        null);
            }
        } catch (ViewModelNotAvailableException | ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * State is restored into the view model before it is bound, so the bound views start from the
     * restored values.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            ForgotPasswordViewModel viewModel = getForgotPasswordViewModel();
            Bundle bundle = getArguments();
            viewModel.restoreState(bundle);

            getBinding().setViewModel(viewModel);
            getBinding().setClickListener(this);

            viewModel.getValidationResult().observe(getViewLifecycleOwner(), this);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Only the submit button is handled; clicks from other ids fall through the switch and do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonForgotPasswordCodeFragment: {
                try {
                    getForgotPasswordViewModel().submitPasswordReset();
                } catch (ViewModelNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saving into the arguments bundle, which onActivityCreated restores from, keeps the
        // entered state when the fragment is shown again without an instance-state bundle.
        Bundle outState = getArguments();
        saveState(outState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        saveState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password_code;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    public ForgotPasswordViewModel getForgotPasswordViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(ForgotPasswordViewModel.class, getActivity());
    }

    public LoginViewModel getLoginViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(LoginViewModel.class, getActivity());
    }
}
