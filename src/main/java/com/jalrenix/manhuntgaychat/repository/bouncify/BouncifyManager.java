/*
 * Checks an email address in two stages and reports the outcome to an optional listener. The first
 * stage asks an external verification service whether the address is deliverable. The second asks
 * the app's own API whether the address is available. checkEmail chains both calls on the IO
 * scheduler and delivers results on the Android main thread. If the first response is unsuccessful
 * or has no body, the filter drops it and the listener gets neither callback. An undeliverable
 * address or a bad second response throws EmailUnavailableException, which reaches handleError.
 */
package com.jalrenix.manhuntgaychat.repository.bouncify;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.EmailUnavailableException;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.EmailAvailableResponse;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.bouncify.response.AuthResponse;
import com.jalrenix.manhuntgaychat.utils.LanguageHelper;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class BouncifyManager {

    /**
     * Optional; each callback is skipped when it is null.
     */
    private BouncifyListener listener;

    /**
     * Filter predicate for the first stage; false drops the response without raising an error.
     */
    private static boolean isSuccessfulResponse(Response<AuthResponse> authResponse) throws Exception {
        return authResponse.isSuccessful() && authResponse.body() != null;
    }

    /**
     * Either returns true or throws, so an undeliverable address becomes a stream error rather
     * than being silently filtered out.
     */
    private static boolean checkDeliverable(AuthResponse authResponse) throws Exception {
        if (!authResponse.isDeliverable()) {
            throw new EmailUnavailableException(App.getResString(R.string.EmailInUse));
        }
        return true;
    }

    private static ObservableSource<Response<EmailAvailableResponse>> verifyEmail(AuthResponse response) throws Exception {
        final String language = LanguageHelper.getInstance().getLanguageCode();
        // Dots in the email are sent as __DOT__
        final String email = response.getEmail().replaceAll("\\.", "__DOT__");
        return DataManager
                .getInstance()
                .getApiManager()
                .isEmailAvailable(language, email);
    }

    /**
     * Takes a raw Response so it can follow flatMap; any unsuccessful or empty reply is reported
     * as an invalid address.
     */
    private static boolean checkResponseValid(Response response) throws Exception {
        if (!response.isSuccessful() || response.body() == null) {
            throw new EmailUnavailableException(App.getResString(R.string.InvalidEmailAddress));
        }

        return true;
    }

    /**
     * Runs on the main thread and maps the availability flag to onSuccess, or to onError with the
     * in-use message.
     */
    private void handleAvailability(final EmailAvailableResponse response) throws Exception {
        if (listener != null) {
            if (response.isAvailable()) {
                listener.onSuccess();
            } else {
                listener.onError(new Exception(App.getResString(R.string.EmailInUse)));
            }
        }
    }

    /**
     * Logs every stream error, including those thrown by the predicates, before passing it to the
     * listener.
     */
    private void handleError(final Throwable th) throws Exception {
        Logger.logError(this, th);
        if (listener != null) {
            listener.onError(th);
        }
    }

    /**
     * Returns the subscription so the caller can dispose it. It returns null if building the chain
     * threw synchronously; the catch then reports that exception to the listener.
     */
    public Disposable checkEmail(final String email) {
        Disposable disposable = null;
        try {
            disposable = DataManager
                    .getInstance()
                    .getBouncifyApiService()
                    .validateEmail(email, "YOUR_BOUNCIFY_API_KEY")
                    .subscribeOn(Schedulers.io())
                    .filter(BouncifyManager::isSuccessfulResponse)
                    .map(Response::body)
                    .filter(BouncifyManager::checkDeliverable)
                    .flatMap(BouncifyManager::verifyEmail)
                    .filter(BouncifyManager::checkResponseValid)
                    .map(Response::body)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleAvailability, this::handleError);
        } catch (Exception ex) {
            Logger.logError(this, ex);
            if (listener != null) {
                listener.onError(ex);
            }
        }
        return disposable;
    }

    /**
     * The field is read when each callback runs, so set it before the result arrives.
     */
    public void setListener(BouncifyListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess fires only when the address is both deliverable and available.
     */
    public interface BouncifyListener {

        void onSuccess();
        void onError(Throwable th);

    }
}
