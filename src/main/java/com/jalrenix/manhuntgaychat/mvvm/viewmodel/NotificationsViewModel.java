/*
 * Loads the user's notifications from the server and marks single notifications as viewed.
 * loadNotifications shows the shared progress indicator while its request runs. It publishes the
 * item list through a LiveData that starts as null, so observers can tell "not loaded yet" from
 * "loaded, none". Failures are sorted by type in onLoadError. markViewed is a separate request
 * without progress whose callbacks only log the result or clear the item's viewed flag. No state
 * is saved across recreation.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ServerResponseException;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.request.NotificationViewedRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.response.notifications.NotificationItem;
import com.jalrenix.manhuntgaychat.mvvm.model.response.notifications.NotificationsResponse;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class NotificationsViewModel extends ParentViewModel {

    private MutableLiveData<ArrayList<NotificationItem>> notifications = new MutableLiveData<>();
    private ObservableBoolean visible = new ObservableBoolean(false);

    public NotificationsViewModel(Application application) {
        super(application);
        // Null marks the list as not loaded; every later publish is a non-null list, empty when
        // the server reports an error.
        getNotifications().setValue(null);
    }

    /**
     * Nothing is persisted, so after recreation the list stays null until loadNotifications runs
     * again.
     */
    @Override
    public void saveState(@Nullable Bundle outState) {

    }

    public MutableLiveData<ArrayList<NotificationItem>> getNotifications() {
        return notifications;
    }

    /**
     * The three filters run in order on the io thread: the unauthorized check, then HTTP success,
     * then the server-response check on the parsed body; an exception from any of them reaches
     * onLoadError.
     */
    public void loadNotifications() {
        getDisposables().add(DataManager.getInstance().getApiManager()
                .getNotifications()
                .doOnSubscribe(this::onLoadStarted)
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getServerResponsePredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onLoadFinished)
                .subscribe(this::onNotificationsLoaded, this::onLoadError)
        );
    }

    private void onLoadStarted(Disposable d) throws Exception {
        postProcessingProgress(this);
    }

    private void onLoadFinished() throws Exception {
        postIdleProgress(this);
    }

    /**
     * A null item list is replaced by an empty one, so observers never receive null after a
     * successful load.
     */
    private void onNotificationsLoaded(NotificationsResponse response) throws Exception {
        ArrayList<NotificationItem> notifications = response.getNotificationItems();
        if (notifications == null) {
            notifications = new ArrayList<>();
        }

        getNotifications().postValue(notifications);
    }

    /**
     * Checks run in order and the first matching type wins; a ServerResponseException is shown as
     * an empty list instead of an error, and any unmatched failure becomes a generic network
     * error.
     */
    private void onLoadError(Throwable error) throws Exception {
        Logger.logError(error);

        if (error instanceof ServerResponseException) {
            getNotifications().postValue(new ArrayList<>());
            return;
        }

        if (error instanceof IllegalResponseException) {
            postAppError(new AppError(error.getMessage()), this);
            return;
        }

        if (error instanceof AuthorizationException) {
            postNotAuthError();
            return;
        }

        postAppError(new AppError(AppError.TYPE.NETWORK), this);
    }

    /**
     * item must not be null, since its message id is read before the request is built. There is no
     * observeOn, so both callbacks run on the io scheduler thread.
     */
    public void markViewed(NotificationItem item) {
        try {
            String userId = App.getInstance().getProfileId();
            NotificationViewedRequest request = new NotificationViewedRequest(item.getMessageId());
            getDisposables().add(DataManager.getInstance().getApiManager()
                    .markMessagesViewed(userId, request)
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .filter(getSuccessPredicate())
                    .map(Response::body)
                    .subscribe(this::onMarkViewedSuccess, error -> onMarkViewedError(item, error)))
            ;
        } catch (AuthorizationException e) {
            Logger.logError(e);
            postNotAuthError();
        }
    }

    /**
     * After a failed request the item's viewed flag is set to false, so the item is treated as not
     * viewed.
     */
    private static void onMarkViewedError(NotificationItem item, Throwable error) throws Exception {
        Logger.logError(error);
        item.setViewed(false);
    }

    /**
     * The body is read to text only for the debug log.
     */
    private void onMarkViewedSuccess(ResponseBody body) throws Exception {
        Logger.logDebug(this, body.string());
    }

    public ObservableBoolean getVisible() {
        return visible;
    }
}
