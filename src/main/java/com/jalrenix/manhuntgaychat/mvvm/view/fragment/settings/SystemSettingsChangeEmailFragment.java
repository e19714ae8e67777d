/*
 * Changes the account email through a SystemSettingsViewModel and an EditProfileViewModel, both
 * looked up through the hosting activity. The layout is bound to the settings model. On each
 * resume, Rx streams validate the new-email, confirm-email and password fields whenever one loses
 * focus, and the password field's IME done action hides the keyboard and moves focus to the
 * layout. Submitting disables the button, validates the form, and then either re-enables it with a
 * warning or calls requestEmailChange. A non-null success value resets and reloads the profile
 * items, and a null or empty list then triggers a non-cancelable success dialog. Handled LiveData
 * values are set back to null, and every handler ignores null, so a stored value isn't acted on
 * twice.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.common.utils.Logger;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsChangeEmailBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.PopUpDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfileViewModel;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SystemSettingsChangeEmailFragment extends BaseAppFragment<FragmentSystemSettingsChangeEmailBinding> implements View.OnClickListener, Observer<Boolean> {
    /**
     * Shows the success dialog only for a null or empty list; any non-empty list returns without
     * action.
     */
    private void onEmailListUpdated(ArrayList<?> emailModels) {
        if (emailModels != null && !emailModels.isEmpty()) {
            return;
        }

        showSuccessDialog();
    }

    public static SystemSettingsChangeEmailFragment newInstance(Bundle arguments) {
        if (arguments == null) {
            arguments = new Bundle();
        }

        SystemSettingsChangeEmailFragment systemSettingsChangeEmailFragment = new SystemSettingsChangeEmailFragment();
        systemSettingsChangeEmailFragment.setArguments(arguments);

        return systemSettingsChangeEmailFragment;
    }

    /**
     * Called from every onResume. Each subscription goes into the view model's disposables, so it
     * lives as long as that container and not as long as the fragment's view.
     */
    private void bindInputObservers() {
        try {
            // The done-action chain waits 333 ms before focusing the layout. delay emits on
            // another scheduler, which is why observeOn moves back to the main thread before
            // requestFocus touches the view.
            final SystemSettingsViewModel viewModel = getSystemSettingsViewModel();

            // bind ime done editorActions
            viewModel.getDisposables().add(RxTextView
                    .editorActions(getBinding().password.getEditText())
                    .filter(SystemSettingsChangeEmailFragment::isImeDoneAction)
                    .map(this::getFocusLayout)
                    .map(SystemSettingsChangeEmailFragment::hideKeyboardForLayout)
                    .delay(333, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(View::requestFocus)
            );

            // bind view focus events
            viewModel.getDisposables().add(RxView
                    .focusChanges(getBinding().newEmail.getEditText())
                    .skip(1)
                    .subscribe(value -> validateNewEmailOnFocusLoss(viewModel, value))
            );
            // skip(1) drops the focus state that focusChanges emits as soon as it is subscribed,
            // so only later focus changes run validation.
            viewModel.getDisposables().add(RxView
                    .focusChanges(getBinding().confirmEmail.getEditText())
                    .skip(1)
                    .subscribe(value -> validateConfirmEmailOnFocusLoss(viewModel, value))
            );
            viewModel.getDisposables().add(RxView
                    .focusChanges(getBinding().password.getEditText())
                    .skip(1)
                    .subscribe(value -> validatePasswordOnFocusLoss(viewModel, value))
            );
        } catch (ViewModelNotAvailableException ex) {
            // When the view model can't be fetched, none of the field listeners are bound.
            Logger.logError(ex);
        }
    }

    private void showSuccessDialog() {
        try {
            // The dialog can't be cancelled, so its OK button is the only way out, and that button
            // clears the temporary emails and goes back.
            new PopUpDialog.Builder(getController().getContext())
                    .setType(PopUpDialog.PopUpDialogType.DONE)
                    .setTitleResId(R.string.ChangeEmail)
                    .setMessageResId(R.string.EmailSuccessfullyUpdated)
                    .setCancelable(false)
                    .addButtonResId(R.string.Ok, PopUpDialog.PopUpDialogLayoutColor.BLUE, view -> onSuccessDialogOk(view)).create()
                    .show();
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Null means there is nothing to handle. The value is reset with setValue before any other
     * step, so it is already cleared when the next success arrives.
     */
    private void onEmailUpdateResult(Boolean value) {
        if (value == null) {
            return;
        }

        try {
            // clear the value
            getSystemSettingsViewModel().getSuccessLiveData().setValue(null);
            // reset the items
            getEditProfileViewModel().getItems().setValue(new ArrayList<>());
            // observe the items, then reload the profile
            getEditProfileViewModel().getItems().observe(SystemSettingsChangeEmailFragment.this, emails ->
                    onEmailListUpdated(emails));
            getEditProfileViewModel().loadProfile();
        } catch (ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }
    }

    /**
     * postValue queues the reset to null, so it lands after this handler returns. A valid result
     * clears the confirm-email error and an invalid one shows its message there.
     */
    private void onValidationResult(ValidationResult value) {
        if (value == null) {
            return;
        }

        try {
            // consume
            getSystemSettingsViewModel().getValidationLiveData().postValue(null);

            if (value.isValid()) {
                getBinding().confirmEmail.clearError();
            } else {
                getBinding().confirmEmail.showError(value.getErrorMessage());
            }
        } catch (ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }
    }

    /**
     * A true value means the field just gained focus; only a loss of focus runs validation.
     */
    private void validateNewEmailOnFocusLoss(SystemSettingsViewModel vm, Boolean value) throws Exception {
        if (value) {
            return;
        }

        final ValidationResult res = vm.getSettingsModel().validateTemporaryEmail();
        if (res.isValid()) {
            getBinding().newEmail.clearError();
        } else {
            getBinding().newEmail.showError(res.getErrorMessage());
        }
    }

    private void validateConfirmEmailOnFocusLoss(SystemSettingsViewModel vm, Boolean value) throws Exception {
        if (value) {
            return;
        }

        final ValidationResult res = vm.getSettingsModel().validateTemporaryConfirmEmail();
        if (res.isValid()) {
            getBinding().confirmEmail.clearError();
            // The Bouncify check starts only after the confirm-email field passes its own local
            // validation.
            vm.startBouncifyCheck();
        } else {
            getBinding().confirmEmail.showError(res.getErrorMessage());
        }
    }

    private void validatePasswordOnFocusLoss(SystemSettingsViewModel vm, Boolean value) throws Exception {
        if (value) {
            return;
        }
        final ValidationResult res = vm.getSettingsModel().validateCurrentPassword();
        if (res.isValid()) {
            getBinding().password.clearError();
        } else {
            getBinding().password.showError(res.getErrorMessage());
        }
    }

    /**
     * Unboxes the Integer action id and compares it with IME_ACTION_DONE; all other editor actions
     * are filtered out of the chain.
     */
    private static boolean isImeDoneAction(Integer actionId) throws Exception {
        return actionId == EditorInfo.IME_ACTION_DONE;
    }

    private static LinearLayout hideKeyboardForLayout(LinearLayout view) throws Exception {
        UiUtil.hideKeyboard(view);
        return view;
    }

    private void onSuccessDialogOk(View view) {
        try {
            getSystemSettingsViewModel().getSettingsModel().clearTemporaryEmails();
        } catch (ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }

        goBack();
    }

    /**
     * Receives the finished flag, which drives the submit button: onClick posts false to disable
     * it while a request starts and posts true to re-enable it after a failed validation. The flag
     * is then reset to null, and that null is ignored here.
     */
    @Override
    public void onChanged(@Nullable Boolean value) {
        if (value == null) {
            return;
        }

        try {
            // consume
            getSystemSettingsViewModel().getFinishedLiveData().postValue(null);
        } catch (ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }

        getBinding().submitButton.setEnabled(value);
    }

    /**
     * If the first lookup throws, the second view model is not added either, and the list comes
     * back empty.
     */
    @Override
    public List<ParentViewModel> getViewModels() {
        List<ParentViewModel> viewModels = new LinkedList<>();
        try {
            viewModels.add(getSystemSettingsViewModel());
            viewModels.add(getEditProfileViewModel());
        } catch (ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }
        return viewModels;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        SimpleActionBar actionBar = new SimpleActionBar(context, view -> onBackClicked(view));

        actionBar.setTitle(App.getResString(R.string.ChangeEmail));

        return actionBar;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            getBinding().setClickListener(this);
            getBinding().setModel(getSystemSettingsViewModel().getSettingsModel());
            // The fragment itself is the observer for the finished flag, through its onChanged.
            getSystemSettingsViewModel().getFinishedLiveData().observe(getViewLifecycleOwner(), this);
            getSystemSettingsViewModel().getSuccessLiveData().observe(getViewLifecycleOwner(), this::onEmailUpdateResult);
            getSystemSettingsViewModel().getValidationLiveData().observe(getViewLifecycleOwner(), this::onValidationResult);
        } catch (ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden on any click, before the id is checked.
        UiUtil.hideKeyboard(view);

        int id = view.getId();

        try {
            if (id == R.id.systemSettingsChangeEmailFragmentButton) {
                // start request, disable button
                getSystemSettingsViewModel().getFinishedLiveData().postValue(false);
                // validate
                final ValidationResult result = getSystemSettingsViewModel().getSettingsModel().validateSettings();
                // After the warning, posting true re-enables the button that was disabled just
                // above, so the user can correct the fields and try again.
                if (result.isInvalid()) {
                    DialogHelper.showOkAlert(getController().getContext(),
                            App.getResString(R.string.Warning),
                            App.getResString(R.string.PleaseReviewValidationErrors),
                            null);
                    getSystemSettingsViewModel().getFinishedLiveData().postValue(true);
                    return;
                }
                // This path doesn't post true itself, so the button stays disabled until another
                // value is posted to the finished LiveData.
                getSystemSettingsViewModel().requestEmailChange();
            }
        } catch (ControllerNotAvailableException | ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The temporary emails are cleared on every pause, whether or not the change
            // succeeded.
            getSystemSettingsViewModel().getSettingsModel().clearTemporaryEmails();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // bind input observers
        bindInputObservers();
    }

    private void onBackClicked(View view) {
        goBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_settings_change_email;
    }

    /**
     * Ignores the action id and always returns the root layout as the view to receive focus.
     */
    private LinearLayout getFocusLayout(Integer s) throws Exception {
        return getBinding().layout;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    public EditProfileViewModel getEditProfileViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(EditProfileViewModel.class, getActivity());
    }

    public SystemSettingsViewModel getSystemSettingsViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(SystemSettingsViewModel.class, getActivity());
    }
}
