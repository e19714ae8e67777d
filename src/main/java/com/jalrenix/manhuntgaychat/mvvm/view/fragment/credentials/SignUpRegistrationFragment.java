/*
 * Drives the account-creation step of sign-up: each text field is validated when it loses focus,
 * the join button asks the view model to submit, and the resulting ValidationResult comes back
 * through LiveData to onChanged. A valid result logs the new account in through the login view
 * model, and a successful login sends the user home with a success dialog. Invalid results become
 * an inline field error or an alert, chosen by matching the error message text. Focus and
 * editor-action subscriptions are added to the view model's disposables on resume, and
 * clearDisposables is called on pause. Back asks for confirmation before leaving sign-up.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.common.utils.Logger;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.localytics.androidx.Localytics;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentSignUpRegistrationBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.LoginResult;
import com.jalrenix.manhuntgaychat.mvvm.model.main.LoginModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SignUpModel;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidatorHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleLogoActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.PopUpDialog;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SignUpRegistrationFragment extends BaseSignUpFragment<FragmentSignUpRegistrationBinding> implements View.OnClickListener, Observer<ValidationResult> {

    /**
     * A null bundle is replaced by an empty one, so the fragment's arguments are never null.
     */
    public static SignUpRegistrationFragment newInstance(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }

        SignUpRegistrationFragment signUpTourRegistrationFragment = new SignUpRegistrationFragment();
        signUpTourRegistrationFragment.setArguments(savedInstanceState);

        return signUpTourRegistrationFragment;
    }

    @Override
    protected
    @Nullable
    BaseActionBar createActionBar(Context context) {
        return new SimpleLogoActionBar(
                context,
                this::onBackClick
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up_registration;
    }

    /**
     * The email-error and loading observers use the view lifecycle owner, so they stop when the
     * view is destroyed even if the fragment itself remains.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            SignUpViewModel viewModel = getSignUpViewModel();

            getBinding().setViewModel(viewModel);
            getBinding().setClickListener(this);

            viewModel.getEmailErrorLiveData().observe(getViewLifecycleOwner(), this::showErrorMessage);
            viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), this::setRegisterEnabled);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onResume() {
        // observeFieldFocus subscribes again on each resume. onPause calls clearDisposables on the
        // same container, so subscriptions from one resume do not stack on the next.
        super.onResume();
        observeFieldFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            SignUpViewModel viewModel = getSignUpViewModel();

            // Posting true to the loading LiveData reaches setRegisterEnabled, so the submit
            // button is enabled again when the screen comes back. postValue hands the value to the
            // main thread later, not during this call.
            viewModel.clearDisposables();
            viewModel.getLoadingLiveData()
                    .postValue(true);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onClick(View v) {
        UiUtil.hideKeyboard(v);
        try {
            SignUpViewModel viewModel = getSignUpViewModel();

            switch (v.getId()) {
                // Only starts the submit; the outcome arrives later through the validation
                // LiveData at onChanged.
                case R.id.joinSignUpFragmentButton:
                    viewModel.submitSignUp();
                    break;

                case R.id.termsSignUpFragmentButton:
                    getController().openTerms();
                    break;
            }
        } catch (
                ControllerNotAvailableException
                        | ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * A null value returns at once. The validation LiveData is reset to null before anything else,
     * so an observer that becomes active again receives null, which returns here, instead of this
     * result a second time.
     */
    @Override
    public void onChanged(@Nullable ValidationResult validationResult) {
        if (validationResult == null)
            return;

        try {
            getSignUpViewModel().getValidationLiveData()
                    .setValue(null);

            // The error text picks the reaction. Text containing taken shows
            // UsernameIsAlreadyTaken on heightEditText, and text containing can not be used shows
            // EmailCannotBeUsed on photoEditText; both return without a dialog. Text containing
            // email in use changes the alert text to EmailInUse. Any other text, or no message at
            // all, gives the generic review alert.
            if (validationResult.isInvalid()) {
                String errorMessage = validationResult.getErrorMessage();
                int message = R.string.PleaseReviewValidationErrors;
                if (errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
                    if (errorMessage.contains("taken")) {
                        getBinding().heightEditText.showError(App.getResString(R.string.UsernameIsAlreadyTaken));
                        return;
                    } else if (errorMessage.contains("can not be used")) {
                        getBinding().photoEditText.showError(App.getResString(R.string.EmailCannotBeUsed));
                        return;
                    } else if (errorMessage.contains("email in use")) {
                        message = R.string.EmailInUse;
                    }
                }
                DialogHelper.showOkAlert(getController().getContext(), App.getResString(R.string.Warning), App.getResString(message), null);
                return;
            }

            // On a valid result, the username and password that were just entered are used to log
            // in.
            submitRegistration();

        } catch (ViewModelNotAvailableException | ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    /**
     * Back never leaves directly. It shows a dialog whose no button has no handler and whose yes
     * button runs onSignUpCancelled. A missing controller is logged, and then no dialog appears.
     */
    @Override
    public void goBack() {
        try {
            new PopUpDialog.Builder(getController().getContext())
                    .setType(PopUpDialog.PopUpDialogType.ALERT)
                    .setTitleResId(R.string.registration_back_pop_up_title)
                    .setMessageResId(R.string.registration_back_pop_up_message)
                    .addButtonResId(
                            R.string.no,
                            PopUpDialog.PopUpDialogLayoutColor.YELLOW,
                            null
                    )
                    .addButtonResId(
                            R.string.yes,
                            PopUpDialog.PopUpDialogLayoutColor.BLUE,
                            this::onSignUpCancelled
                    )
                    .create()
                    .show();
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Each focusChanges stream emits the field's current focus as soon as it is subscribed, and
     * skip(1) drops that value, so validation runs only on real focus changes. In each handler,
     * losing focus validates the field, and gaining focus shows the field's description state.
     */
    private void observeFieldFocus() {
        try {
            SignUpViewModel viewModel = getSignUpViewModel();

            viewModel.getDisposables()
                    .add(
                            RxView.focusChanges(
                                    getBinding()
                                            .heightEditText.getEditText()
                            )
                                    .skip(1)
                                    .subscribe(focused -> validateUsername(
                                            viewModel,
                                            focused
                                    ))
                    );

            viewModel.getDisposables()
                    .add(
                            RxView.focusChanges(
                                    getBinding()
                                            .ageEditText.getEditText()
                            )
                                    .skip(1)
                                    .subscribe(focused -> validatePassword(
                                            viewModel,
                                            focused
                                    ))
                    );

            viewModel.getDisposables()
                    .add(
                            RxView.focusChanges(
                                    getBinding()
                                            .nameEditText.getEditText()
                            )
                                    .skip(1)
                                    .subscribe(focused -> validateEmail(
                                            viewModel,
                                            focused
                                    ))
                    );

            viewModel.getDisposables()
                    .add(
                            RxView.focusChanges(
                                    getBinding()
                                            .photoEditText.getEditText()
                            )
                                    .skip(1)
                                    .subscribe(focused -> validateAndSubmit(
                                            viewModel,
                                            focused
                                    ))
                    );

            viewModel.getDisposables()
                    .add(
                            RxView.focusChanges(
                                    getBinding()
                                            .aboutEditText.getEditText()
                            )
                                    .skip(1)
                                    .subscribe(focused -> validateNameField(
                                            viewModel,
                                            focused
                                    ))
                    );

            // When the about field's keyboard reports Done, the keyboard is hidden and, after 333
            // ms, focus moves to the container layout. observeOn is needed because delay emits off
            // the main thread.
            viewModel.getDisposables()
                    .add(
                            RxTextView.editorActions(getBinding()
                                    .aboutEditText.getEditText())
                                    .filter(SignUpRegistrationFragment::isDoneAction)
                                    .map(this::getEditorLayout)
                                    .map(SignUpRegistrationFragment::hideKeyboardFor)
                                    .delay(333, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(View::requestFocus)
                    );

            // The fragment itself observes validation results; see onChanged. It registers with
            // the fragment as owner on each resume.
            viewModel.getValidationLiveData()
                    .observe(this, this);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * On blur, runs the sign-up model's validateAge and shows either the success state or its
     * error message on aboutEditText. On focus, shows that field's description.
     */
    private void validateNameField(SignUpViewModel viewModel, Boolean focused) throws Exception {
        if (!focused) {
            ValidationResult result = viewModel.getSignUpModel()
                    .validateAge();
            if (result.isValid()) {
                getBinding().aboutEditText.showSuccessState();
            } else {
                getBinding().aboutEditText.showError(result.getErrorMessage());
            }
        } else {
            getBinding().aboutEditText.showDescriptionError();
        }
    }

    /**
     * On blur, checks the passwords with validatePasswords. Only when they are valid does it clear
     * photoEditText's error and start the email check, whose outcome comes back through the
     * email-error LiveData to showErrorMessage. An invalid result shows its error and skips the
     * email check.
     */
    private void validateAndSubmit(SignUpViewModel viewModel, Boolean focused) throws Exception {
        if (!focused) {
            ValidationResult result = viewModel.getSignUpModel()
                    .validatePasswords();
            if (result.isValid()) {
                getBinding().photoEditText.clearError();
                viewModel.startEmailCheck();
            } else {
                getBinding().photoEditText.showError(result.getErrorMessage());
            }
        } else {
            getBinding().photoEditText.showDescriptionError();
        }
    }

    /**
     * On blur, runs the model's validateEmail and shows success or the error on nameEditText. On
     * focus, shows that field's description.
     */
    private void validateEmail(SignUpViewModel viewModel, Boolean focused) throws Exception {
        if (!focused) {
            ValidationResult result = viewModel.getSignUpModel()
                    .validateEmail();
            if (result.isValid()) {
                getBinding().nameEditText.showSuccessState();
            } else {
                getBinding().nameEditText.showError(result.getErrorMessage());
            }
        } else {
            getBinding().nameEditText.showDescriptionError();
        }
    }

    /**
     * Validates the model's password through the static ValidatorHelper, and shows the result on
     * ageEditText. On focus, shows that field's description.
     */
    private void validatePassword(SignUpViewModel viewModel,
                                  Boolean focused) throws Exception {
        if (!focused) {
            ValidationResult result = ValidatorHelper.validatePassword(viewModel.getSignUpModel()
                    .getPassword());
            if (result.isValid()) {
                getBinding().ageEditText.showSuccessState();
            } else {
                getBinding().ageEditText.showError(result.getErrorMessage());
            }
        } else {
            getBinding().ageEditText.showDescriptionError();
        }
    }

    /**
     * Validates the model's username through ValidatorHelper, and marks heightEditText with
     * success or the error. On focus, shows that field's description.
     */
    private void validateUsername(SignUpViewModel viewModel,
                                  Boolean focused) throws Exception {
        if (!focused) {
            ValidationResult result = ValidatorHelper.validateUsername(viewModel.getSignUpModel()
                    .getUsername());
            if (result.isValid()) {
                getBinding().heightEditText.showSuccessState();
            } else {
                getBinding().heightEditText.showError(result.getErrorMessage());
            }
        } else {
            getBinding().heightEditText.showDescriptionError();
        }
    }

    /**
     * Copies the sign-up username and password into a fresh LoginModel and hands it to the login
     * view model. It then observes the login result with this fragment as owner and starts
     * validateAndLogin. If either view model is missing, the error is logged and no login happens.
     */
    private void submitRegistration() {
        try {
            LoginModel loginModel = new LoginModel();
            SignUpModel signUpModel = getSignUpViewModel().getSignUpModel();
            loginModel.setLogin(signUpModel.getUsername());
            loginModel.setPassword(signUpModel.getPassword());

            getLoginViewModel().setLoginModel(loginModel);
            getLoginViewModel().getLoginResult()
                    .observe(this, this::onLoginResult);

            getLoginViewModel().validateAndLogin();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * A null or empty error means the email check passed, so the field shows success. Any other
     * text is shown as the field's error.
     */
    private void showErrorMessage(String error) {
        if (TextUtils.isEmpty(error)) {
            getBinding().photoEditText.showSuccessState();
        } else {
            getBinding().photoEditText.showError(error);
        }
    }

    /**
     * Acts only on a SUCCESS result; null and every other result are ignored. The login result is
     * cleared to null before going home, so an observer that becomes active later does not see
     * that success again.
     */
    private void onLoginResult(LoginResult loginResult) {
        if (loginResult != null && loginResult.getResult() == LoginModel.LOGIN_RESULT.SUCCESS) {
            try {
                getLoginViewModel().getLoginResult()
                        .setValue(null);
                getController().onHome();
                DialogHelper.showRegistrationSuccessDialog(getController());
            } catch (ViewModelNotAvailableException | ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }

    /**
     * Records a sign-up-cancelled analytics event with Localytics, then has the controller
     * navigate back with an empty bundle. A missing controller is printed as a stack trace rather
     * than passed to Logger.
     */
    private void onSignUpCancelled(View v) {
        Localytics.tagEvent("Signed Up Cancelled");
        Bundle bundle = new Bundle();
        try {
            getController().navigateBack(bundle);
        } catch (ControllerNotAvailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null loading value leaves the submit button unchanged. Otherwise the value is used
     * directly as the enabled state.
     */
    private void setRegisterEnabled(Boolean enabled) {
        if (enabled != null) {
            getBinding().submitButton.setEnabled(enabled);
        }
    }

    private void onBackClick(View v) {
        goBack();
    }

    /**
     * The action code is ignored; every Done action maps to the container layout.
     */
    private LinearLayout getEditorLayout(Integer i) throws Exception {
        return getBinding().layoutContainer;
    }

    /**
     * Keeps only Done; other IME actions are dropped before the keyboard is hidden.
     */
    private static boolean isDoneAction(Integer i) throws Exception {
        return i == EditorInfo.IME_ACTION_DONE;
    }

    /**
     * Hides the keyboard and passes the same layout on, so the chain can later request focus on
     * it.
     */
    private static LinearLayout hideKeyboardFor(LinearLayout layout) throws Exception {
        UiUtil.hideKeyboard(layout);
        return layout;
    }
}
