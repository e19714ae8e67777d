/*
 * Login screen that binds the activity-scoped LoginViewModel, forwards the login and
 * forgot-password clicks, and turns the model's login result into navigation or an error dialog.
 * Model state is restored from the fragment arguments in onActivityCreated, then saved into the
 * arguments on pause and into outState on save. Every controller call first checks attachment
 * through getController, and a detached controller is logged rather than thrown.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentLoginBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.LoginResult;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.LoginViewModel;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import java.util.LinkedList;
import java.util.List;

public class LoginFragment extends BaseAppFragment<FragmentLoginBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        // Registers only the login model with the base class, so its error, progress and VIP
        // events are handled there.
        List<ParentViewModel> list = new LinkedList<>();
        try {
            list.add(getLoginViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return list;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context ctx) {
        SimpleActionBar actionBar = new SimpleActionBar(ctx, this::onBackClick);
        actionBar.setTitle(App.getResString(R.string.Login));
        return actionBar;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            LoginViewModel viewModel = getLoginViewModel();
            // The model restores its state before setViewModel, so the binding reads the restored
            // fields.
            viewModel.restoreState(getArguments());
            getBinding().setViewModel(viewModel);
            viewModel.getLoginResult().observe(getViewLifecycleOwner(), this::onLoginResult);
            // The lambda captures this model instance, so clicks go to the model obtained at setup
            // rather than to a new lookup.
            getBinding().setClickListener(v -> onLoginButtonClick(viewModel, v));
            // Enter on the password field only hides the keyboard; it does not start a login.
            getBinding().passwordInput.setOnKeyListener((v, keyCode, event) -> onEnterKey(v, keyCode, event));
            // Runs only when the model lookup succeeded, so the view stays as laid out if the
            // lookup failed.
            getBinding().loginButton.setVisibility(View.GONE);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved after super.onPause, so the base class has already cleared the model's
        // disposables.
        saveState(getArguments());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    public static BaseFragment newInstance(@Nullable Bundle args) {
        // A null args becomes an empty Bundle, so saveState and restoreState get arguments for
        // instances made here.
        if (args == null) {
            args = new Bundle();
        }
        LoginFragment instance = new LoginFragment();
        instance.setArguments(args);
        return instance;
    }

    private void onBackClick(View view) {
        goBack();
    }

    private void onLoginResult(LoginResult result) {
        if (result != null) {
            try {
                // Only SUCCESS and FAIL are handled, and any other result value does nothing.
                switch (result.getResult()) {
                    case SUCCESS:
                        // On success, four controller calls run in this order: onBackPressed2,
                        // onHome, onViewCreated with null, then showMenGrid with null. If the
                        // controller is detached, the first call throws and none of them run.
                        getController().onBackPressed2();
                        getController().onHome();
                        getController().onViewCreated(null);
                        getController().showMenGrid(null);
                        break;
                    case FAIL:
                        DialogHelper.showLoginErrorDialog(getController().getContext());
                        break;
                }
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }

    private void onLoginButtonClick(LoginViewModel model, View v) {
        // Both buttons hide the keyboard first, and any other id is ignored.
        switch (v.getId()) {
            case R.id.loginBtn:
                UiUtil.hideKeyboard(v);
                model.validateAndLogin();
                break;
            case R.id.forgotPasswordBtn:
                UiUtil.hideKeyboard(v);
                try {
                    getController().openForgotPassword(null);
                } catch (ControllerNotAvailableException e) {
                    // Unlike the other controller failures in this class, this one is logged as a
                    // warning.
                    Logger.logWarning(this, e);
                }
                break;
        }
    }

    /**
     * Consumes only the Enter key-down, to hide the keyboard. Other keys and the key-up return
     * false, so the field keeps handling them.
     */
    private static boolean onEnterKey(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            UiUtil.hideKeyboard(v);
            return true;
        }
        return false;
    }

    public LoginViewModel getLoginViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(LoginViewModel.class, getActivity());
    }

    /**
     * Saves only the login model into args, and logs if it cannot be obtained.
     */
    protected void saveState(Bundle args) {
        try {
            LoginViewModel viewModel = getLoginViewModel();
            viewModel.saveState(args);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }
}
