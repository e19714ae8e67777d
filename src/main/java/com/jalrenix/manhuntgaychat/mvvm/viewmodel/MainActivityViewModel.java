/*
 * Keeps the main screen's tab and container ids across recreation through a Bundle, turns incoming
 * link URIs into a deep-link action that observers of getDeepLinkAction receive, and runs a
 * repeating ping between startPolling and stopPolling. On each tick with a signed-in session, the
 * ping fetches counters from the API and writes them into the single ping row. It then passes the
 * unread, notification and conversations-left counts to AppEventUpdater, whose subject
 * MainMenuViewModel follows for its badges. onCleared ends the loop if stopPolling was not called.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.appEvent.AppEventUpdater;
import com.jalrenix.manhuntgaychat.mvvm.model.deeplink.BaseDeepLinkAction;
import com.jalrenix.manhuntgaychat.mvvm.model.deeplink.DeepLinkActionFactory;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.PingDataMapper;
import com.jalrenix.manhuntgaychat.mvvm.model.response.pingdata.PingDataResponse;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.dao.PingDataDao;
import com.jalrenix.manhuntgaychat.repository.database.entity.PingDataEntity;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * State of the main activity: the current tab and its container, a pending deep link, and the
 * ping that refreshes the unread and notification counters while the activity is resumed.
 */
public class MainActivityViewModel extends ParentViewModel {
    /**
     * Bundle keys shared by saveState and restoreState; a key is written only when its value is
     * set, so restoreState checks for it before reading.
     */
    private static final String CURRENT_TAB_KEY = "main_current_tab";
    private static final String CONTAINER_ID_KEY = "main_container_id";
    private static final long PING_INTERVAL_SECONDS = 30;

    /**
     * Null until a tab is chosen or restored; saveState then writes nothing for it, and
     * restoreState without the key leaves it null.
     */
    private Integer currentTab;
    private Integer containerId;
    private final MutableLiveData<BaseDeepLinkAction> deepLinkAction = new MutableLiveData<>();
    /**
     * Handle of the running ping loop, null when none runs; only startPolling sets it and
     * stopPolling clears it.
     */
    private Disposable pingDisposable;

    public MainActivityViewModel(Application application) {
        super(application);
    }

    public Integer getCurrentTab() {
        return currentTab;
    }

    /**
     * Leaves containerId as it is; setTabState changes both values together.
     */
    public void setCurrentTab(@IdRes int currentTab) {
        this.currentTab = currentTab;
    }

    public Integer getContainerId() {
        return containerId;
    }

    public void setTabState(@IdRes int tab, @IdRes int container) {
        this.currentTab = tab;
        this.containerId = container;
    }

    /**
     * A bundle without saved tab state leaves the current values.
     */
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.containsKey(CURRENT_TAB_KEY)) {
            currentTab = savedInstanceState.getInt(CURRENT_TAB_KEY);
        }
        if (savedInstanceState.containsKey(CONTAINER_ID_KEY)) {
            containerId = savedInstanceState.getInt(CONTAINER_ID_KEY);
        }
    }

    @Override
    public void saveState(@Nullable Bundle outState) {
        if (outState == null) {
            return;
        }
        if (currentTab != null) {
            outState.putInt(CURRENT_TAB_KEY, currentTab);
        }
        if (containerId != null) {
            outState.putInt(CONTAINER_ID_KEY, containerId);
        }
    }

    public MutableLiveData<BaseDeepLinkAction> getDeepLinkAction() {
        return deepLinkAction;
    }

    public void setDeepLinkAction(@Nullable BaseDeepLinkAction action) {
        setValueOnMain(deepLinkAction, action);
    }

    /**
     * A link that is not a known action is logged and dropped.
     */
    public void handleDeepLink(Uri uri) {
        try {
            // Any exception from the factory is thrown before setDeepLinkAction runs, so the
            // previously published action stays in place.
            setDeepLinkAction(DeepLinkActionFactory.fromUri(uri));
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Pings at once and then every PING_INTERVAL_SECONDS until stopPolling; ticks without a
     * logged-in user are skipped, and a failed ping waits for the next tick.
     */
    public void startPolling() {
        // Disposing an earlier loop first means a second call restarts the timer instead of
        // running two loops side by side.
        stopPolling();
        // An initial delay of 0 fires tick 0 at once, then at 30, 60, 90 seconds and so on, on the
        // io scheduler. flatMapMaybe turns each tick into at most one stored entity, and ticks
        // that end empty emit nothing to notifyCounters.
        pingDisposable = Observable.interval(0, PING_INTERVAL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .flatMapMaybe(tick -> requestPingData())
                .subscribe(MainActivityViewModel::notifyCounters, Logger::logError);
    }

    public void stopPolling() {
        if (pingDisposable != null) {
            pingDisposable.dispose();
            pingDisposable = null;
        }
    }

    private Maybe<PingDataEntity> requestPingData() {
        String csrfToken;
        try {
            // isSignedIn or getSessionToken may throw AuthorizationException; both that and a
            // signed-out session give an empty Maybe, so the tick ends quietly.
            if (!App.getSession().isSignedIn()) {
                return Maybe.empty();
            }
            csrfToken = App.getSession().getSessionToken();
        } catch (AuthorizationException e) {
            return Maybe.empty();
        }
        // The response passes the unauthorized, success and error-body filters in that order, and
        // one dropped by any filter leaves firstElement empty. doOnError logs a failure and
        // onErrorComplete turns it into an empty result, because an error reaching the interval
        // would end the whole loop.
        return DataManager.getInstance().getApiManager()
                .getPingData(csrfToken)
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getErrorResponsePredicate())
                .map(MainActivityViewModel::storePingData)
                .firstElement()
                .doOnError(Logger::logError)
                .onErrorComplete();
    }

    /**
     * The ping table holds one row: it is inserted on the first ping and updated after that.
     */
    private static PingDataEntity storePingData(PingDataResponse response) {
        // getLatest gives the stored row, or null before the first ping has been stored.
        PingDataDao dao = DataManager.getInstance().getDatabase().getPingDataDao();
        PingDataEntity entity = dao.getLatest();
        // Without a row a new entity is filled and inserted; otherwise the same row is overwritten
        // and updated, so this method never adds a second row.
        if (entity == null) {
            entity = new PingDataEntity();
            PingDataMapper.copyPingData(entity, response);
            dao.insert(entity);
        } else {
            PingDataMapper.copyPingData(entity, response);
            dao.update(entity);
        }
        return entity;
    }

    /**
     * Runs on the interval's io thread; each count is passed to AppEventUpdater by its own call.
     */
    private static void notifyCounters(PingDataEntity entity) {
        AppEventUpdater updater = AppEventUpdater.getInstance();
        updater.notifyNewMessages(entity.getUnreadMessageCount());
        updater.notifyNewNotification(entity.getNotificationsCount());
        updater.notifyConversationsLeft(entity.getConversationsLeft());
    }

    @Override
    protected void onCleared() {
        // Ends the ping loop before the base class clears, so the io interval does not outlive the
        // view model.
        stopPolling();
        super.onCleared();
    }
}
