/*
 * Checks the user's consent status with the server and shows the matching consent dialogs, tied to
 * the host's lifecycle. startOperation works only while resumed. It creates or reuses a
 * GDPROperation whose PROCESSING state blocks overlapping status checks. Each request marks that
 * operation PROCESSING on subscribe and sets it back to IDLE when the request ends, fails or is
 * disposed. A status response stores whether consent is required, updates the AdsPolicyManager and
 * may open the first-run wizard or a provider dialog. While resumed, the policy manager reports
 * consent changes through updateConsent, which sends them to the server.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.goldarch.IForeground;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.GDPRCommonDialog;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.GDPRDialog;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.GDPRDialogWizard;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.webinjection.JSGDPRNetworkNamesInj;
import com.jalrenix.manhuntgaychat.additional.gdpr.network.GDPRRequestBuilder;
import com.jalrenix.manhuntgaychat.additional.gdpr.network.GDPRResponse;
import com.jalrenix.manhuntgaychat.additional.gdpr.network.GDPRSdkResponse;
import com.jalrenix.manhuntgaychat.additional.gdpr.network.GDPRStatusResponse;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.AdsPolicyManager;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.BaseGDPRProvider;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.IMainController;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.utils.Prefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class GDPRManager implements IForeground, LifecycleObserver {

    /**
     * Preferences key made of the class name followed directly by the suffix. It holds the
     * consentRequired value from the last successful status check.
     */
    public static final String GDPR_APPLIES_KEY = GDPRManager.class.getName().concat("ARG_USER_GDPR_APPLIES");

    @Nullable
    private IMainController mainController;

    /**
     * Set by onResume and onPause; startOperation does nothing while it is false.
     */
    private boolean resumed;

    private CompositeDisposable disposables;

    private AdsPolicyManager adsPolicyManager;

    @Nullable
    private GDPROperation operation;

    public GDPRManager(@Nullable IMainController mainController) {
        this.mainController = mainController;
        adsPolicyManager = new AdsPolicyManager();
        disposables = new CompositeDisposable();
    }

    /**
     * Without a session token the change is dropped silently. The reply goes through
     * onStatusChecked like a status check, but unlike a status check it does not update the stored
     * applies flag.
     */
    private void updateConsent(List<BaseGDPRProvider> sdks, boolean consent) {
        String userId;
        try {
            userId = App.getSession().getSessionToken();
        } catch (AuthorizationException exc) {
            return;
        }
        Logger.logDebug("GDPR", "updateGDPRStatus userConsent = " + consent);
        if (operation == null) return;
        Map<String, String> data = GDPRRequestBuilder.buildConsentParams(sdks, consent);
        disposables.add(DataManager.getInstance().getApiManager()
                .updateGdpr(userId, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::resetOperationState)
                .subscribe(this::handleUpdateResponse, GDPRManager::onUpdateError));
    }

    /**
     * An unsuccessful response, or a missing body or status, throws IllegalResponseException.
     * RxJava's lambda subscriber passes an exception thrown in onNext on to onStatusError.
     */
    private void handleStatusResponse(@NonNull Response<GDPRResponse> response) throws Exception {
        boolean failed = true;
        if (response.isSuccessful()) {
            GDPRResponse body = response.body();
            if ((body != null) && (body.getStatus() != null)) {
                GDPRStatusResponse data = body.getStatus();
                // Stored before onStatusChecked runs, so isGdprApplicable reflects this response
                // even if onStatusChecked returns early.
                Prefs.putInt(GDPR_APPLIES_KEY, data.getConsentRequired());
                onStatusChecked(data, true);
                failed = false;
            }
        }
        if (failed) throw new IllegalResponseException();
    }

    /**
     * Logs the error and sets the operation back to IDLE, so a later resume or startOperation can
     * check again.
     */
    private void onStatusError(Throwable error) throws Exception {
        Logger.logDebug("GDPR", "call checkGDPRStatus " + error.getMessage());
        operation.setState(GDPROperation.STATE.IDLE);
    }

    private void handleWizardResult(boolean success) {
        if (success) {
            // Acceptance opens the main consent dialog with false as its last argument, the same
            // as after a provider notice.
            new GDPRDialog(mainController.getActivity(), adsPolicyManager, false).show();
            return;
        }
        DialogHelper.showTwoButtonAlert(mainController.getContext(),
                "",
                App.getResString(R.string.regulations_declined),
                App.getResString(R.string.Ok), null, null, null);
        // Declining the wizard stores refusal and clears every provider's consent right away.
        adsPolicyManager.setGdprEnabled(false);
        adsPolicyManager.resetProviderStates();
    }

    private void resetOperationState() throws Exception {
        if (operation != null) {
            operation.setState(GDPROperation.STATE.IDLE);
        }
    }

    private void handleUpdateResponse(@NonNull Response<GDPRResponse> response) throws Exception {
        boolean succeed = false;
        if (response.isSuccessful()) {
            GDPRResponse body = response.body();
            if ((body != null) && (body.getStatus() != null)) {
                GDPRStatusResponse data = body.getStatus();
                onStatusChecked(data, true);
                succeed = true;
            }
        }
        if (succeed == false) throw new IllegalResponseException();
    }

    /**
     * consentRequired 1 allows a dialog. consentState 0 starts the wizard, and consentState 2
     * turns GDPR on in the policy manager while any other value turns it off. At most one dialog
     * opens, with the wizard first, then opt-out providers, then legitimate-interest providers.
     * Example: consentState 1 with two opt-out entries shows the new-provider notice for those
     * two. Both callers pass true for showPopup.
     */
    private void onStatusChecked(GDPRStatusResponse data, boolean showPopup) {
        Logger.logDebug("GDPR", "onGDPRStatusChecked");
        // After onDestroy the controller is null, so the response is not applied to the policy
        // manager at all.
        if (mainController == null) return;
        adsPolicyManager.applyStatusResponse(mainController.getActivity(), data);
        List<GDPRSdkResponse> newSdks = adsPolicyManager.getOptOutSdks(data);
        List<GDPRSdkResponse> updated = adsPolicyManager.getLegitimateInterestSdks(data);
        boolean needShowDialog = data.getConsentRequired() == 1;
        boolean firstLaunch = data.getConsentState() == 0;
        adsPolicyManager.setGdprEnabled(data.getConsentState() == 2);
        if (showPopup && needShowDialog) {
            if (firstLaunch) {
                GDPRDialogWizard wizard = new GDPRDialogWizard(mainController.getActivity());
                wizard.setListener(this::handleWizardResult);
                wizard.restart();
            } else if (newSdks.size() > 0) {
                showSdkDialog(newSdks, true);
            } else if (updated.size() > 0) {
                showSdkDialog(updated, false);
            }
        }
    }

    /**
     * The dialog can't be cancelled and its negative button is hidden; its only button opens the
     * main consent dialog. The web text differs for new and updated providers, and the script
     * injection is built from the policy manager and these providers.
     */
    private void showSdkDialog(List<GDPRSdkResponse> sdks, boolean isNew) {
        if (mainController == null) return;
        GDPRCommonDialog dialog = new GDPRCommonDialog(mainController.getActivity());
        dialog.setCancelable(false);
        dialog.setNegativeVisible(false);
        String url = App.getResString(isNew ? R.string.regulations_text_new_sdk : R.string.regulations_text_updated_sdk);
        dialog.setWebUrl(url);
        dialog.setDialogTitle(App.getResString(R.string.regulations_title));
        dialog.setPositiveText(App.getResString(R.string.regulations_button_next));
        dialog.setJsInjection(new JSGDPRNetworkNamesInj(adsPolicyManager, sdks));
        dialog.setListener(new GDPRCommonDialog.IGDPRCommonListener() {
            @Override
            public void onNegative() {
            }

            @Override
            public void onPositive() {
                new GDPRDialog(mainController.getActivity(), adsPolicyManager, false).show();
            }
        });
        dialog.show();
    }


    /**
     * Skipped silently when there is no session token or no operation, or while the operation is
     * PROCESSING.
     */
    public void checkGdprStatus() {
        String userId;
        try {
            userId = App.getSession().getSessionToken();
        } catch (AuthorizationException exc) {
            return;
        }
        if (operation == null) return;
        if (operation.getState() == GDPROperation.STATE.PROCESSING) return;

        Logger.logDebug("GDPR", "checkGDPRStatus");
        // The request carries the operation id and the current provider list.
        Map<String, String> data = GDPRRequestBuilder.buildCountryParams(operation.getOperationId(), adsPolicyManager.getProviders());
        // doOnSubscribe marks the operation PROCESSING before the request starts. doFinally sets
        // it back to IDLE on success, error or disposal, so the guard above can't stay blocked.
        disposables.add(DataManager.getInstance().getApiManager()
                .getGdprStatus(userId, data)
                .doOnSubscribe(this::markProcessing)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::resetOperationState)
                .subscribe(this::handleStatusResponse, this::onStatusError));
    }

    private void markProcessing(Disposable sub) throws Exception {
        operation.setState(GDPROperation.STATE.PROCESSING);
    }

    private static void onUpdateError(Throwable error) throws Exception {
        Logger.logDebug("GDPR", "call updateGDPRStatus " + error.getMessage());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Drops the controller, so later responses and dialog requests return early instead of
        // reaching it.
        if (mainController != null) {
            mainController = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        resumed = false;
        // Clears pending requests but keeps the container usable; doFinally sets the operation
        // back to IDLE on disposal, so it is rechecked on resume.
        disposables.clear();
        adsPolicyManager.setStatusListener(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        resumed = true;
        // Consent changes reach the server only between resume and pause.
        adsPolicyManager.setStatusListener(this::updateConsent);
        // Only an IDLE operation is rechecked.
        if ((operation != null) && operation.getState() == GDPROperation.STATE.IDLE) {
            checkGdprStatus();
        }
    }

    /**
     * Forgets the operation before disposing the requests, so doFinally's reset finds null and the
     * next startOperation creates a fresh operation.
     */
    public void reset() {
        operation = null;
        disposables.clear();
    }

    /**
     * Opens the main consent dialog directly with true as its last argument, and sets the enabled
     * flag from consentState in the same way as a status check.
     */
    public void showGdprDialog(GDPRStatusResponse response) {
        if (mainController == null) return;
        adsPolicyManager.setGdprEnabled(response.getConsentState() == 2);
        new GDPRDialog(mainController.getActivity(), adsPolicyManager, true).show();
    }

    /**
     * Empty ids and calls made while paused are ignored. A new id replaces the old one only when
     * the operation is IDLE. For example, a second id that arrives during a check is lost, not
     * queued.
     */
    public void startOperation(String id) {
        if (TextUtils.isEmpty(id)) return;

        if (isResumed() == false) return;
        if (operation == null) {
            operation = new GDPROperation();
            operation.setOperationId(id);
            checkGdprStatus();
        } else if (operation.getState() == GDPROperation.STATE.IDLE) {
            operation.setOperationId(id);
            checkGdprStatus();
        }
    }

    public static boolean isGdprApplicable() {
        // The default of 0 means GDPR counts as not applicable until a status check has succeeded.
        return Prefs.getInt(GDPR_APPLIES_KEY, 0) == 1;
    }

    public AdsPolicyManager getAdsPolicyManager() {
        return adsPolicyManager;
    }

    public boolean isResumed() {
        return resumed;
    }
}
