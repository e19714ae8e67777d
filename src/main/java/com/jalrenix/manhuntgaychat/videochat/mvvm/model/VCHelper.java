/*
 * Registers or unregisters a device's push token with the video chat server without waiting for
 * the result. Each call creates a new API client, runs the request on the RxJava io scheduler and
 * only logs the outcome.
 */
package com.jalrenix.manhuntgaychat.videochat.mvvm.model;

import com.common.utils.Logger;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class VCHelper {

    public static void register(VCRegistrationModel model) {
        // The returned Disposable is not kept, so a started request cannot be cancelled. With no
        // observeOn, both callbacks run on an io thread.
        ApiVcManager.Creator.create2()
                .registerPush(model.getClientId(), model.getToken(), model.getOs())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onRegisterSuccess(response)
                        , throwable -> onRegisterError(throwable));
    }

    public static void unregister(VCRegistrationModel model) {
        ApiVcManager.Creator.create2()
                .unregisterPush(model.getClientId(), model.getToken(), model.getOs())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onUnregisterSuccess(response)
                        , throwable -> onUnregisterError(throwable));
    }

    /**
     * Any Response counts as success here, including non-2xx statuses, because Retrofit delivers
     * those through onNext.
     */
    private static void onRegisterSuccess(Response response) throws Exception {
        Logger.logDebug("MANHUNT_RTC", "Register member success");
    }

    /**
     * Supplying an error consumer keeps failures away from the RxJava global error handler.
     */
    private static void onRegisterError(Throwable throwable) throws Exception {
        Logger.logError("MANHUNT_RTC", "Register member failed ...", throwable);
    }

    private static void onUnregisterSuccess(Response response) throws Exception {
        Logger.logDebug("MANHUNT_RTC", "Un register member success");
    }

    private static void onUnregisterError(Throwable throwable) throws Exception {
        Logger.logError("MANHUNT_RTC", "Un register member failed ...", throwable);
    }
}
