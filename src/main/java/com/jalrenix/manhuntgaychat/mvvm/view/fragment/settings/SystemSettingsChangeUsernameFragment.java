/*
 * Runs the change-username screen: the submit button validates the username held in the shared
 * settings model and, if valid, asks SystemSettingsViewModel to change it. Both view models come
 * from the activity, so this screen shares state with the other settings screens. The finished
 * LiveData drives whether the submit button is enabled. The success LiveData starts an auto-login
 * with the current profile's display name through LoginViewModel. A SUCCESS login result shows a
 * non-cancelable popup whose OK clears the username and navigates back. Each LiveData value is
 * consumed by resetting it to null, and null is ignored on delivery.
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
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsChangeUsernameBinding;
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
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.LoginViewModel;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SystemSettingsChangeUsernameFragment extends BaseAppFragment<FragmentSystemSettingsChangeUsernameBinding> implements View.OnClickListener, Observer<Boolean> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_settings_change_username;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    /**
     * Clears the pending username in the shared settings model, so the next visit starts empty. If
     * the view model is missing, the error is logged and the screen still goes back.
     */
    private void onSuccessDismissed(View view) {
        try {
            getSystemSettingsViewModel().getSettingsModel().clearUsername();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        goBack();
    }

    /**
     * Both adds sit in one try block, so if the settings view model is unavailable, the login view
     * model is skipped too and the returned list is empty.
     */
    @Override
    public List<ParentViewModel> getViewModels() {
        List<ParentViewModel> viewModels = new LinkedList<>();
        try {
            viewModels.add(getSystemSettingsViewModel());
            viewModels.add(getLoginViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return viewModels;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        SimpleActionBar actionBar = new SimpleActionBar(context, this::onActionBarBack);
        actionBar.setTitle(App.getResString(R.string.ChangeUsername));
        return actionBar;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            getBinding().setClickListener(this);
            getBinding().setModel(getSystemSettingsViewModel().getSettingsModel());
            // Observers are bound to the view lifecycle, so they stop when the view is destroyed
            // and are registered again for each new view.
            getSystemSettingsViewModel().getFinishedLiveData().observe(getViewLifecycleOwner(), this);
            getSystemSettingsViewModel().getSuccessLiveData().observe(getViewLifecycleOwner(), this::changeUsername);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onClick(View v) {
        UiUtil.hideKeyboard(v);
        try {
            // Only the submit button is handled; clicks from any other view are ignored apart from
            // hiding the keyboard.
            if (v.getId() == R.id.systemSettingsChangeUsernameFragmentButton) {
                // Posting false reaches onChanged, which disables the submit button while the
                // request is in flight. postValue is asynchronous, so the button changes on a
                // later main-thread pass, not immediately.
                getSystemSettingsViewModel().getFinishedLiveData().postValue(false);
                ValidationResult result = getSystemSettingsViewModel().getSettingsModel().validateUsername();

                if (result.isInvalid()) {
                    DialogHelper.showOkAlert(getController().getContext(), result.getErrorTitle(), result.getErrorMessage(), null);
                    // Re-enables the button, because no request is sent for an invalid username.
                    getSystemSettingsViewModel().getFinishedLiveData().postValue(true);
                    return;
                }

                // From here the fragment learns the outcome only through the finished and success
                // LiveData observers registered in onActivityCreated.
                getSystemSettingsViewModel().requestUsernameChange();
            }
        } catch (ControllerNotAvailableException | ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Any username typed so far is dropped whenever the screen pauses, not only when it is closed.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            getSystemSettingsViewModel().getSettingsModel().clearUsername();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription is stored in the view model's disposables rather than in the fragment,
        // so its lifetime follows that view model. delay moves emissions onto RxJava's computation
        // scheduler by default, which is why observeOn brings them back to the main thread before
        // requestFocus touches the view.
        try {
            // On the keyboard's done action, hide the keyboard and move focus to the layout
            getSystemSettingsViewModel().getDisposables().add(RxTextView.editorActions(getBinding().usernameField.getEditText())
                    .filter(SystemSettingsChangeUsernameFragment::isEnterAction)
                            .map(this::getEditLayout)
                            .map(SystemSettingsChangeUsernameFragment::hideKeyboard)
                    .delay(333, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LinearLayout::requestFocus));
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Worked case: a click posts false and disables the button; an invalid username then posts
     * true and enables it again. Posting null afterwards consumes the value, and that null comes
     * back here and is ignored by the check above.
     */
    @Override
    public void onChanged(@Nullable Boolean finished) {
        if (finished == null) {
            return;
        }

        try {
            getSystemSettingsViewModel().getFinishedLiveData().postValue(null);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        getBinding().submitButton.setEnabled(finished);
    }

    private void onActionBarBack(View v) {
        goBack();
    }

    /**
     * The action id is ignored; every action that passes the filter maps to the same root layout.
     */
    private LinearLayout getEditLayout(Integer actionId) throws Exception {
        return getBinding().layout;
    }

    /**
     * Only the Done action passes, so other IME actions such as Next leave the keyboard and focus
     * unchanged.
     */
    private static boolean isEnterAction(Integer integer) throws Exception {
        return integer == EditorInfo.IME_ACTION_DONE;
    }

    private static LinearLayout hideKeyboard(LinearLayout linearLayout) throws Exception {
        UiUtil.hideKeyboard(linearLayout);
        return linearLayout;
    }

    /**
     * Acts only on Boolean.TRUE. setValue clears the flag synchronously, so a later re-delivery
     * does not start a second auto-login.
     */
    private void changeUsername(Boolean success) {
        if (success != null && success) {
            try {
                getSystemSettingsViewModel().getSuccessLiveData().setValue(null);
                // Observes with the fragment as owner rather than the view lifecycle owner, so the
                // observer outlives a view recreation. Any earlier observer of this fragment is
                // removed first, so only one stays.
                getLoginViewModel().getLoginResult().removeObservers(this);
                getLoginViewModel().getLoginResult().observe(this, this::onLoginResult);
                // With no current profile, an AuthorizationException is thrown and logged. The
                // login-result observer attached above stays registered, but no login is started.
                IProfile profile = App.getInstance().getCurrentProfile();
                if (profile == null) {
                    throw new AuthorizationException();
                }
                getLoginViewModel().startAutoLogin(profile.getDisplayName());
            } catch (ViewModelNotAvailableException | AuthorizationException e) {
                Logger.logError(e);
            }
        }
    }

    /**
     * Results other than SUCCESS are ignored and produce no message. A success is consumed by
     * posting null before the dialog opens.
     */
    private void onLoginResult(LoginResult result) {
        if (result != null && result.getResult() == LoginModel.LOGIN_RESULT.SUCCESS) {
            try {
                getLoginViewModel().getLoginResult().postValue(null);
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
            showSuccessDialog();
        }
    }

    /**
     * setCancelable(false) leaves OK as the only way out, and OK routes to onSuccessDismissed.
     */
    private void showSuccessDialog() {
        try {
            new PopUpDialog.Builder(getController().getContext())
                    .setType(PopUpDialog.PopUpDialogType.DONE)
                    .setTitleResId(R.string.ChangeUsername)
                    .setMessageResId(R.string.UsernameHasBeenChangedSuccessfully)
                    .setCancelable(false)
                    .addButtonResId(R.string.Ok, PopUpDialog.PopUpDialogLayoutColor.BLUE, this::onSuccessDismissed)
                    .create()
                    .show();
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Looks up the view model through the hosting activity, so it is shared with the other
     * settings fragments. It throws when the view model cannot be obtained, and every caller here
     * logs that.
     */
    public SystemSettingsViewModel getSystemSettingsViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(SystemSettingsViewModel.class, getActivity());
    }

    public LoginViewModel getLoginViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(LoginViewModel.class, getActivity());
    }

    /**
     * A null argument bundle is replaced with an empty one, so the fragment always has arguments
     * set.
     */
    public static SystemSettingsChangeUsernameFragment newInstance(Bundle args) {
        args = args == null ? new Bundle() : args;
        SystemSettingsChangeUsernameFragment fragment = new SystemSettingsChangeUsernameFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
