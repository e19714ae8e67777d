/*
 * Drives app start-up from a splash screen. Each resume starts SplashViewModel's initialization
 * and each pause resets it, while the fragment observes that view model's state and
 * LoginViewModel's login result. DONE opens the start screen, DONE_AUTH starts an automatic login,
 * and ERROR logs and exits the app. The login result then routes on: success opens the PIN lock in
 * INPUT mode when a PIN exists, or else the main screen; an error shows a network error dialog
 * whose retry opens the start screen; a failure logs out and opens the start screen.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.start;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentSplashBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.PinHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.common.LoginResult;
import com.jalrenix.manhuntgaychat.mvvm.model.deeplink.BaseDeepLinkAction;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsPinLockFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SplashViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.LoginViewModel;

import java.util.LinkedList;
import java.util.List;

public class SplashFragment extends BaseAppFragment<FragmentSplashBinding> {

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment.
     */
    public SplashFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            final SplashViewModel viewModel = getSplashViewModel();
            // newInstance swaps a null bundle for an empty one, so the arguments passed here are
            // non-null for fragments built that way.
            viewModel.restoreState(getArguments());
            // Both observers are tied to the view lifecycle, so they stop when the view is
            // destroyed and are added again when it is recreated.
            viewModel.getState().observe(getViewLifecycleOwner(), state -> onInitStateChanged(state));
            getLoginViewModel().getLoginResult().observe(getViewLifecycleOwner(), result -> onLoginResult(result));
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void onInitStateChanged(SplashViewModel.INIT_STATES state) {
        // LiveData may hold null before any state is posted; that is ignored.
        if (null == state) {
            return;
        }
        switch (state) {
            case DONE: {
                try {
                    // Without a controller the app exits through handleInitError rather than
                    // staying on the splash.
                    getController().openStartScreen(null);
                } catch (ControllerNotAvailableException e) {
                    handleInitError(new AppError(e));
                }
                break;
            }
            case DONE_AUTH: {
                try {
                    // The outcome comes back through the getLoginResult observer into
                    // onLoginResult.
                    getLoginViewModel().autoLogin();
                } catch (ViewModelNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
            }
            case ERROR: {
                handleInitError(new AppError(AppError.TYPE.UNKNOWN));
                break;
            }
        }
    }

    private void onLoginResult(LoginResult result) {
        if (null == result) {
            return;
        }

        switch (result.getResult()) {
            case SUCCESS: {
                try {
                    // A stored PIN sends the user to the lock in INPUT mode, which has no back
                    // navigation, instead of straight to the main screen.
                    if (PinHelper.hasPin()) {
                        getController().openPinLock(SystemSettingsPinLockFragment.Mode.INPUT);
                    } else {
                        getController().openMainScreen();
                    }
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
            }
            case ERROR: {
                try {
                    final Throwable throwable = result.getThrowable();
                    // The throwable's message is passed only when non-empty; a null throwable or a
                    // message of "" both give null.
                    final String errorMessage = null != throwable && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : null;
                    DialogHelper.showNetworkErrorDialog(getController().getContext(), null, errorMessage, view -> retryInit(view));
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                    // Without a controller no dialog can be shown, so the app exits.
                    App.exitApp();
                }
                break;
            }
            case FAIL: {
                try {
                    // Both calls share one try, so if getting the controller or logging out
                    // throws, openStartScreen is skipped.
                    getController().logout();
                    getController().openStartScreen(null);
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Paired with reset in onPause, so leaving and coming back starts initialization
            // again.
            getSplashViewModel().startInit();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            getSplashViewModel().reset();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context ctx) {
        return null;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    /**
     * Deep links get no handling on the splash screen.
     */
    @Override
    protected void handleDeepLink(BaseDeepLinkAction baseDeepLinkAction) {
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        final List<ParentViewModel> viewModels = new LinkedList<>();
        try {
            viewModels.add(getSplashViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return viewModels;
    }

    public SplashViewModel getSplashViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(SplashViewModel.class, getActivity());
    }

    public LoginViewModel getLoginViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(LoginViewModel.class, getActivity());
    }

    /**
     * Logs the error's message, or "Init error..." when that is empty, with its cause; in every
     * case the app then exits.
     */
    private void handleInitError(@Nullable AppError error) {
        if (null != error) {
            Logger.logError(this, !TextUtils.isEmpty(error.getMessage()) ? error.getMessage() : "Init error...", error.getCause());
        } else {
            Logger.logError(this, "Init error...");
        }
        App.exitApp();
    }

    /**
     * Retry reopens the start screen rather than rerunning initialization; any exception there
     * exits the app.
     */
    private void retryInit(View v) {
        try {
            getController().openStartScreen(null);
        } catch (Exception e) {
            Logger.logError(e);
            App.exitApp();
        }
    }

    @SuppressWarnings("unused")
    public static BaseFragment newInstance(@Nullable Bundle bundle) {
        // A null bundle becomes an empty one, so onActivityCreated always gets non-null arguments.
        if (null == bundle) {
            bundle = new Bundle();
        }
        final SplashFragment fragment = new SplashFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void saveViewModelState(Bundle outState) {
        try {
            getSplashViewModel().saveState(outState);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // View model state is written into the same bundle after the superclass has written its
        // own.
        super.onSaveInstanceState(outState);
        saveViewModelState(outState);
    }
}
