/*
 * Changes the account password through a SystemSettingsViewModel looked up through the hosting
 * activity, whose settings model is bound to the layout. Pressing submit posts false to the
 * finished flag, which onChanged turns into a disabled button. It then validates the password
 * change and either re-enables the button with the error or calls requestPasswordChange. A
 * non-null success value is reset to null and then shown as a non-cancelable dialog whose OK
 * clears the password fields and goes back. The password fields are also cleared on every pause,
 * and each resume subscribes a done-action handler on the confirm field that hides the keyboard
 * and moves focus to the layout.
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
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsChangePasswordBinding;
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
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SystemSettingsChangePasswordFragment extends BaseAppFragment<FragmentSystemSettingsChangePasswordBinding> implements View.OnClickListener, Observer<Boolean> {
    /**
     * Clears the password fields before leaving, so they are empty when the screen is opened
     * again.
     */
    private void onSuccessDialogOk(View view) {
        try {
            getSystemSettingsViewModel().getSettingsModel().clearPasswordFields();
        } catch (ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }
        goBack();
    }

    public static SystemSettingsChangePasswordFragment newInstance(Bundle arguments) {
        if (arguments == null) {
            arguments = new Bundle();
        }

        SystemSettingsChangePasswordFragment systemSettingsChangePasswordFragment = new SystemSettingsChangePasswordFragment();
        systemSettingsChangePasswordFragment.setArguments(arguments);

        return systemSettingsChangePasswordFragment;
    }

    /**
     * Null means nothing to handle. Setting the value back to null before showing the dialog makes
     * sure a later return to this screen doesn't show it again.
     */
    private void onPasswordUpdateResult(Boolean value) {
        if (value == null) {
            return;
        }

        try {
            // consume
            getSystemSettingsViewModel().getSuccessLiveData().setValue(null);

            // Because the dialog can't be cancelled, the OK handler is the only way to close it.
            new PopUpDialog.Builder(getController().getContext())
                    .setType(PopUpDialog.PopUpDialogType.DONE)
                    .setTitleResId(R.string.ChangePassword)
                    .setMessageResId(R.string.PasswordSuccessfullyUpdated)
                    .setCancelable(false)
                    .addButtonResId(R.string.Ok, PopUpDialog.PopUpDialogLayoutColor.BLUE, this::onSuccessDialogOk).create()
                    .show();
        } catch (ViewModelNotAvailableException | ControllerNotAvailableException ex) {
            Logger.logError(ex);
        }
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        List<ParentViewModel> viewModels = new LinkedList<>();
        try {
            viewModels.add(getSystemSettingsViewModel());
        } catch (ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }
        return viewModels;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        SimpleActionBar actionBar = new SimpleActionBar(context, view -> onBackClicked(view));

        actionBar.setTitle(App.getResString(R.string.ChangePassword));

        return actionBar;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            getBinding().setClickListener(this);
            getBinding().setModel(getSystemSettingsViewModel().getSettingsModel());
            getSystemSettingsViewModel().getFinishedLiveData().observe(getViewLifecycleOwner(), this);
            getSystemSettingsViewModel().getSuccessLiveData().observe(getViewLifecycleOwner(), this::onPasswordUpdateResult);
        } catch (ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }
    }

    @Override
    public void onClick(View view) {
        UiUtil.hideKeyboard(view);

        int id = view.getId();

        try {
            if (id == R.id.systemSettingsChangePasswordFragmentButton) {
                // start request, disable button
                getSystemSettingsViewModel().getFinishedLiveData().postValue(false);
                // validate
                final ValidationResult result = getSystemSettingsViewModel().getSettingsModel().validatePasswordChange();
                // Unlike the email screen, this alert shows the validation's own title and
                // message. Posting true afterwards re-enables the button.
                if (result.isInvalid()) {
                    DialogHelper.showOkAlert(getController().getContext(),
                            result.getErrorTitle(),
                            result.getErrorMessage(),
                            null);
                    getSystemSettingsViewModel().getFinishedLiveData().postValue(true);
                    return;
                }
                // No true is posted on this path, so the button stays disabled until another value
                // reaches the finished LiveData.
                getSystemSettingsViewModel().requestPasswordChange();
            }
        } catch (ControllerNotAvailableException | ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Clearing on every pause means typed passwords don't survive leaving the screen,
            // whether or not the change succeeded.
            getSystemSettingsViewModel().getSettingsModel().clearPasswordFields();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The subscription is added on every resume into the view model's disposables. The 333
            // ms delay runs off the main thread, so observeOn brings the emission back before
            // requestFocus.
            getSystemSettingsViewModel().getDisposables().add(RxTextView
                    .editorActions(getBinding().confirmPasswordField.getEditText())
                    .filter(SystemSettingsChangePasswordFragment::isImeDoneAction)
                    .map(this::getFocusLayout)
                    .map(SystemSettingsChangePasswordFragment::hideKeyboardForLayout)
                    .delay(333, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(View::requestFocus));
        } catch (ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }
    }

    /**
     * Enables or disables the submit button from the finished flag: false while a request starts,
     * true after a failed validation. The flag is then reset to null, and that null is ignored
     * here.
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

    private void onBackClicked(View view) {
        goBack();
    }

    private static boolean isImeDoneAction(Integer actionId) throws Exception {
        return actionId == EditorInfo.IME_ACTION_DONE;
    }

    /**
     * Ignores the action id and always returns the root layout as the view to receive focus.
     */
    private LinearLayout getFocusLayout(Integer integer) throws Exception {
        return getBinding().layout;
    }

    /**
     * Hides the keyboard and passes the same layout on, so the next step of the chain can request
     * focus on it.
     */
    private static LinearLayout hideKeyboardForLayout(LinearLayout view) throws Exception {
        UiUtil.hideKeyboard(view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_settings_change_password;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    public SystemSettingsViewModel getSystemSettingsViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(SystemSettingsViewModel.class, getActivity());
    }
}
