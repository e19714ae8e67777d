/*
 * Adds the behavior shared by content fragments on top of the controller-aware base: an optional
 * action bar, drawer locking, banner ads and deep-link handling. After the view exists,
 * setupDrawer locks or unlocks the drawers according to the subclass's drawer behavior. Once the
 * activity is created, the action bar is built and handed to the controller, and the main activity
 * view model's pending deep-link action is observed. On resume the action bar resumes, ad settings
 * are refreshed from the session and a banner is requested for the subclass's ad position. Deep
 * links of the two handled types open the matching screen and are then cleared from the main view
 * model.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.utils.Logger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalDeepLinkException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.model.deeplink.BaseDeepLinkAction;
import com.jalrenix.manhuntgaychat.mvvm.model.deeplink.EmailVerifyAction;
import com.jalrenix.manhuntgaychat.mvvm.model.deeplink.PasswordUpdateDeepLinkAction;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainActivityViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.EmailVerificationViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.ForgotPasswordViewModel;

public abstract class BaseAppFragment<B extends ViewDataBinding> extends BaseControllerFragment<B> {
    /**
     * Null when the subclass creates no action bar; each lifecycle hook below checks for that
     * before calling it.
     */
    @Nullable
    protected BaseActionBar actionBar;
    protected FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        actionBar = createActionBar(getContext());
        // controller is inherited from the superclass; when it is null, the action bar is simply
        // not registered.
        if (controller != null) {
            controller.setActionBar(getActionBar());
        }
        try {
            // Observing with the view lifecycle owner ties this subscription to the fragment's
            // view rather than to the fragment itself.
            getMainViewModel().getDeepLinkAction().observe(getViewLifecycleOwner(), this::onDeepLink);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void onDeepLink(BaseDeepLinkAction action) {
        // Null is skipped, and null is also what handleDeepLink stores when it clears an action.
        if (action != null) {
            handleDeepLink(action);
        }
    }

    @Nullable
    protected abstract BaseActionBar createActionBar(Context context);

    @Nullable
    public BaseActionBar getActionBar() {
        return actionBar;
    }

    @Override
    public void onDestroy() {
        BaseActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The action bar is paused before the superclass pause runs, the reverse of onResume,
        // where it resumes afterwards.
        BaseActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        BaseActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.resume();
        }
        try {
            // Ads are turned off for VIP and on otherwise, before the banner below loads.
            getController().getAdsManager().setAdsDisabled(App.getInstance().isVip());
            // Session access can throw AuthorizationException; it is logged and the banner is
            // still requested below.
            getController().getAdsManager().updateTargeting(App.getSession().getTargetingData());
        } catch (ControllerNotAvailableException | AuthorizationException e) {
            Logger.logError(e);
        }
        loadAds();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupDrawer();
    }

    /**
     * Default is null; subclasses override it to name the banner position handed to showBanner.
     */
    protected String getAdsPosition() {
        return null;
    }

    private void loadAds() {
        try {
            getController().getAdsManager().showBanner(getAdsPosition());
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    public abstract DRAWER_BEHAVIOR getDrawerBehavior();

    private void setupDrawer() {
        final DRAWER_BEHAVIOR drawerBehavior = getDrawerBehavior();
        // A null behavior, as returned by AbstractSimpleFilterFragment, leaves both drawers
        // untouched.
        if (drawerBehavior == null) {
            return;
        }
        try {
            switch (drawerBehavior) {
                case NONE:
                    getController().getDrawerManager().closeAndLockDrawers();
                    break;
                case LEFT:
                    // LEFT keeps only the start drawer usable; RIGHT mirrors it, NONE locks both
                    // and BOTH unlocks both.
                    getController().getDrawerManager().closeAndLockEndDrawer();
                    getController().getDrawerManager().unlockStartDrawer();
                    break;
                case RIGHT:
                    getController().getDrawerManager().closeAndLockStartDrawer();
                    getController().getDrawerManager().unlockEndDrawer();
                    break;
                case BOTH:
                    getController().getDrawerManager().unlockDrawers();
                    break;
            }
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    public MainActivityViewModel getMainViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(MainActivityViewModel.class, getActivity());
    }

    protected void handleDeepLink(BaseDeepLinkAction baseDeepLinkAction) {

        Logger.logDebug(this, "DEEP LINK-> onDeepLinkAction " + getClass().getSimpleName());

        // When the action needs a signed-in user and there is none, or the session throws, the
        // method returns before the clear below, so the action stays pending in the view model.
        if (baseDeepLinkAction.getType().isAuthRequired()) {
            try {
                if (!App.getSession().isSignedIn()) return;
            } catch (AuthorizationException e) {
                return;
            }
        }
        try {
            switch (baseDeepLinkAction.getType()) {
                case EMAIL_VERIFY:
                    try {
                        final EmailVerifyAction emailVerifyAction = (EmailVerifyAction) baseDeepLinkAction;
                        final IProfile profile = App.getSession().getProfile();
                        if (profile == null) {
                            throw new AuthorizationException();
                        }
                        // The email from the link must equal the signed-in user's profile id. A
                        // mismatch, a missing profile or a failed cast is caught below and only
                        // logged as a warning, and the action is still cleared.
                        if (!emailVerifyAction.getEmail().equals(profile.getProfileId())) {
                            throw new IllegalDeepLinkException("Uid from deep link not match");
                        }
                        getController().openEmailVerification(EmailVerificationViewModel.createVerifyBundle(emailVerifyAction));
                    } catch (Throwable t) {
                        Logger.logWarning(t);
                    }
                    break;
                case PASSWORD_UPDATE:

                    // Only a missing controller is caught here; the action is still cleared
                    // afterwards.
                    try {
                        final PasswordUpdateDeepLinkAction passwordAction = (PasswordUpdateDeepLinkAction) baseDeepLinkAction;
                        getController().openForgotPasswordCode(ForgotPasswordViewModel.createPasswordUpdateBundle(passwordAction));

                    } catch (ControllerNotAvailableException e) {
                        Logger.logError(e);
                    }

                    break;
            }
            Logger.logDebug(this, "DEEP LINK-> onDeepLinkAction before clear action");
            // Any type not matched above reaches this clear without opening anything.
            getMainViewModel().setDeepLinkAction(null);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }
}
