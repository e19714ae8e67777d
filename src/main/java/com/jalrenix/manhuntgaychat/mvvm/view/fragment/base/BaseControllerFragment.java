/*
 * Base fragment that connects each subclass's view models to shared error, progress and
 * VIP-restriction handling, and reaches the host activity through the IMainController it is
 * attached to. onAttach stores the activity as the controller and onDetach clears it, so
 * getController throws ControllerNotAvailableException outside that window. onActivityCreated
 * subscribes to three LiveData streams of every non-null model from getViewModels. onPause clears
 * the models' disposables, and saveViewModels writes their state into a Bundle. Each show method
 * acts through the controller, logs any failure, and then clears the matching event on the view
 * model even when showing it failed.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.common.DataWrapper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ViewModelAppErrorInitiator;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ViewModelProgressInitiator;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ViewModelVipRequiredInitiator;
import com.jalrenix.manhuntgaychat.mvvm.model.common.markers.IErrorIgnored;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.IMainController;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public abstract class BaseControllerFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> {

    /**
     * Subclasses return the view models whose events this base observes, pauses and saves. A null
     * or empty list and null entries are skipped, and the list is fetched again at every call site
     * rather than cached.
     */
    public abstract List<ParentViewModel> getViewModels();

    /**
     * Set in onAttach and cleared in onDetach. Read it through getController, which turns a null
     * value into ControllerNotAvailableException.
     */
    protected IMainController controller;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<ParentViewModel> viewModels = getViewModels();
        if (viewModels != null && viewModels.size() > 0) {
            for (ParentViewModel viewModel : viewModels) {
                if (viewModel == null) {
                    continue;
                }
                // The observers are tied to the view lifecycle owner, so they stop when the view
                // is destroyed and are registered again when onActivityCreated runs for a new
                // view.
                viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), this::handleAppError);
                viewModel.getProgressLiveData().observe(getViewLifecycleOwner(), this::handleProgress);
                viewModel.getVipRequiredLiveData().observe(getViewLifecycleOwner(), this::handleVipRequired);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement IMainController. A failed cast is rethrown as a
            // ClassCastException whose message names the context.
            this.controller = (IMainController) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement IMainController");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.controller = null;
    }

    @Override
    public void onPause() {
        // Calls clearDisposables on each non-null model before the base onPause runs. Subclasses
        // that save state after super.onPause therefore run after this clearing.
        List<ParentViewModel> viewModels = getViewModels();
        if (viewModels != null && viewModels.size() > 0) {
            for (ParentViewModel viewModel : viewModels) {
                if (viewModel == null) {
                    continue;
                }
                viewModel.clearDisposables();
            }
        }
        super.onPause();
    }

    /**
     * Get Controller
     *
     * @return Controller
     * @throws ControllerNotAvailableException exception if activity detached or null
     */
    public IMainController getController() throws ControllerNotAvailableException {
        if (this.controller == null) {
            throw new ControllerNotAvailableException();
        }
        return this.controller;
    }

    /**
     * Used for finding ViewModel on specific Fragment
     *
     * @param modelClass Class that extends by ViewModel
     * @param <T>        Class Type
     * @return ViewModel created through ViewModelProviders or exception
     */
    public <T extends ParentViewModel> T getViewModelFromFragment(
            @NonNull Class<T> modelClass, Fragment fragment)
            throws ViewModelNotAvailableException {
        // Throws instead of handing null to ViewModelProviders. For a given fragment and class,
        // the provider returns the same instance until that fragment's store is cleared.
        if (fragment == null) {
            throw new ViewModelNotAvailableException();
        }
        return ViewModelProviders.of(fragment).get(modelClass);
    }

    /**
     * Used for finding ViewModel on specific Activity
     *
     * @param modelClass Class that extends by ViewModel
     * @param <T>        Class Type
     * @return ViewModel created through ViewModelProviders or exception
     */
    public <T extends ParentViewModel> T getViewModelFromActivity(
            @NonNull Class<T> modelClass, FragmentActivity activity)
            throws ViewModelNotAvailableException {
        // Activity scope means every fragment in the same activity that asks for the same class
        // gets one shared instance. This is how the credential fragments reach their view models.
        if (activity == null) {
            throw new ViewModelNotAvailableException();
        }
        return ViewModelProviders.of(activity).get(modelClass);
    }

    /**
     * Handle appError.
     * Errors are shown automatically except in fragments implementing IErrorIgnored.
     */
    protected void handleAppError(ViewModelAppErrorInitiator errorHolder) {
        // Fragments marked IErrorIgnored drop every error event here, so their errors are neither
        // shown nor cleared from the view model.
        if (this instanceof IErrorIgnored) {
            return;
        }
        if (errorHolder != null) {
            showAppError(errorHolder);
        }
    }

    /**
     * Handle progress.
     */
    protected void handleProgress(ViewModelProgressInitiator progressHolder) {
        if (progressHolder == null) {
            return;
        }
        // Only a non-null progress payload reaches showProgress. The holder also carries the view
        // model whose progress event is cleared afterwards.
        DataWrapper<String> progressResult = progressHolder.getProgress();
        if (progressResult != null) {
            showProgress(progressResult, progressHolder.getViewModel());
        }
    }

    /**
     * Handle Vip Required.
     */
    protected void handleVipRequired(ViewModelVipRequiredInitiator vipRequiredHolder) {
        if (vipRequiredHolder == null) {
            return;
        }
        // Only a non-null restriction is shown, paired with the view model whose VIP event is
        // cleared afterwards.
        VipRequiredHelper.TYPE_RESTRICTION vipRequiredResult = vipRequiredHolder.getRestriction();
        if (vipRequiredResult != null) {
            showVipRequired(vipRequiredResult, vipRequiredHolder.getViewModel());
        }
    }

    protected void showAppError(ViewModelAppErrorInitiator errorHolder) {
        if (errorHolder == null) {
            return;
        }
        AppError appError = errorHolder.getAppError();
        if (appError == null) {
            return;
        }
        // The cause is logged before the switch for every error type, whatever the UI does next.
        Logger.logError(appError.getCause());
        try {
            switch (appError.getType()) {
                case NETWORK:
                    // These are the defaults for the network case. The message changes only for
                    // lookup, timeout or connect failures: a SocketTimeoutException gives
                    // PleaseCheckInternet, while any other cause, or no cause, keeps
                    // PleaseTryAgainLater.
                    String msg = App.getResString(R.string.PleaseTryAgainLater);
                    String title = App.getResString(R.string.NetworkError);
                    Throwable cause = appError.getCause();
                    if (cause != null) {
                        if (cause instanceof UnknownHostException
                                || cause instanceof SocketTimeoutException
                                || cause instanceof ConnectException) {
                            msg = App.getResString(R.string.PleaseCheckInternet);
                        } else {
                            msg = App.getResString(R.string.PleaseTryAgainLater);
                        }
                    }
                    DialogHelper.showErrorDialog(getController().getContext(), title, msg);
                    break;
                case LOCATION:
                    UiUtil.showToast(App.getResString(R.string.CanNotGetLocation));
                    break;
                case NOT_AUTH:
                    // An unauthenticated error logs out through the controller instead of showing
                    // anything.
                    getController().logout();
                    break;
                case FORGOT:
                    // Reuses the title and msg variables declared in the NETWORK case, since all
                    // switch cases share one scope. An empty title or message from the error falls
                    // back to the app's defaults.
                    title = TextUtils.isEmpty(appError.getTitle()) ? App.getDefaultErrorTitle() : appError.getTitle();
                    msg = TextUtils.isEmpty(appError.getMessage()) ? App.getDefaultErrorMessage() : appError.getMessage();
                    DialogHelper.showErrorDialog(getController().getContext(), title, msg);
                    break;
                case BEHAVIOR:
                // BEHAVIOR and any type not listed use the network error dialog, with the error's
                // own text or the defaults and null as the last argument.
                default:
                    title = TextUtils.isEmpty(appError.getTitle()) ? App.getDefaultErrorTitle() : appError.getTitle();
                    msg = TextUtils.isEmpty(appError.getMessage()) ? App.getDefaultErrorMessage() : appError.getMessage();
                    DialogHelper
                            .showNetworkErrorDialog(getController().getContext(), title, msg, null);
                    break;
            }
        } catch (Exception e) {
            // Any failure while showing is logged as a warning and not rethrown, including
            // ControllerNotAvailableException after detach.
            Logger.logWarning(this, e);
        } finally {
            // The error event is cleared whether or not showing succeeded, and a failure while
            // clearing is only logged.
            try {
                if (errorHolder.getViewModel() != null) {
                    errorHolder.getViewModel().clearErrorEvent();
                }
            } catch (Exception e) {
                Logger.logError(this, e);
            }
        }
    }

    /**
     * Shows the restriction through the controller's VipRequiredHelper, then clears the VIP event
     * in the finally block. Errors from either step are only logged.
     */
    protected void showVipRequired(VipRequiredHelper.TYPE_RESTRICTION restriction, ParentViewModel viewModel) {
        try {
            getController().getVipRequiredHelper().showRestriction(restriction);
        } catch (Exception e) {
            Logger.logError(this, e);
        } finally {
            if (viewModel != null) {
                try {
                    viewModel.clearVipRequiredEvent();
                } catch (Exception e) {
                    Logger.logError(this, e);
                }
            }
        }
    }

    /**
     * Follows the same pattern as showVipRequired: the controller shows the message, then the
     * progress event is cleared whether or not that worked.
     */
    protected void showProgress(DataWrapper<String> message, ParentViewModel viewModel) {
        try {
            getController().showProgress(message);
        } catch (Exception e) {
            Logger.logError(this, e);
        } finally {
            if (viewModel != null) {
                try {
                    viewModel.clearProgressEvent();
                } catch (Exception e) {
                    Logger.logError(this, e);
                }
            }
        }
    }

    /**
     * Navigates back through the controller with a null argument. When the fragment is detached,
     * the exception is logged and nothing else happens.
     */
    public void goBack() {
        try {
            getController().navigateBack(null);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(this, e);
        }
    }

    /**
     * Writes the state of each non-null model into args. Callers pass either the fragment
     * arguments or the outState bundle.
     */
    protected void saveViewModels(Bundle args) {
        List<ParentViewModel> viewModels = getViewModels();
        if (viewModels != null && viewModels.size() > 0) {
            for (ParentViewModel viewModel : viewModels) {
                if (viewModel != null) {
                    viewModel.saveState(args);
                }
            }
        }
    }
}
