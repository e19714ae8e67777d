/*
 * Turns the SDK's asynchronous ad load into a callback on RequestHandlerController. requestAd
 * reads the fetcher's stored response from the AdView by reflection on an I/O thread and retries
 * while that response is still null. It delivers the result on the Android main thread. A response
 * whose status equals "success" calls onRequestSucceeded. Any other status, a used-up retry budget
 * or a reflection error calls onRequestFailed.
 */
package com.jalrenix.manhuntgaychat.additional.ad.openx;

import com.ad.sdk.adserver.AdFetcher;
import com.ad.sdk.adserver.AdResponse;
import com.ad.sdk.adserver.AdView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class OpenXRequestHandler {

    // Reads the response held privately by the SDK's fetcher through reflection
    private Observable<AdResponse> fetchAdResponse(AdView adView) {
        // Each subscription, including each retry, reads the field again, so a response that the
        // SDK stores between attempts is picked up.
        return Observable.create(new ObservableOnSubscribe<AdResponse>() {
                    @Override
                    public void subscribe(ObservableEmitter<AdResponse> emitter) throws Exception {
                        try {
                            Field adFetcherField = AdView.class.getDeclaredField("mAdFetcher");
                            adFetcherField.setAccessible(true);
                            AdFetcher adFetcher = (AdFetcher) adFetcherField.get(adView);

                            Field adResponseField = AdFetcher.class.getDeclaredField("adResponseObj");
                            adResponseField.setAccessible(true);

                            AdResponse response = (AdResponse) adResponseField.get(adFetcher);
                            if (response != null) {
                                emitter.onNext(response);
                                emitter.onComplete();
                            } else {
                                // A missing response is reported as a NullPointerException, the
                                // only error that retryOrFail retries.
                                emitter.onError(new NullPointerException("Response is null"));
                            }
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            emitter.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    private void subscribeAd(Observable<AdResponse> observable, final RequestHandlerController controller) {
        // observeOn moves every callback to the main thread, so the controller can touch views.
        applyRetry(observable).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AdResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AdResponse response) {
                if (response != null) {
                    if (response.getStatus().equals("success")) {
                        controller.onRequestSucceeded();
                    } else {
                        controller.onRequestFailed();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Once retries run out the failure callback fires, so the caller hears the
                // result.
                new StringBuilder().append("Error occurred: ").append(e.getMessage());
                controller.onRequestFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private Observable<AdResponse> applyRetry(Observable<AdResponse> res) {
        return res.retryWhen(OpenXRequestHandler::createRetryObservable);
    }

    /**
     * retryWhen calls this once per subscription, so each requestAd gets a fresh counter that
     * starts at 0.
     */
    private static ObservableSource createRetryObservable(Observable<Throwable> attempts) {
        return attempts.flatMap(retry(new AtomicInteger(0)));
    }

    private static Function<Throwable, ObservableSource<?>> retry(AtomicInteger counter) {
        return throwable -> retryOrFail(counter, throwable);
    }

    // Retries up to 3 times, 2 seconds apart, while the response is still missing
    private static ObservableSource<?> retryOrFail(AtomicInteger counter, Throwable throwable) throws Exception {
        // Trace: getAndIncrement returns 0, 1 and 2 for the first three nulls, and each of them
        // waits 2 s. The fourth returns 3 and fails, so there are at most four reads over about 6
        // s. Any other error fails at once and leaves the counter unchanged, because &&
        // short-circuits.
        if (throwable instanceof NullPointerException && counter.getAndIncrement() < 3) {
            return Observable.timer(2, TimeUnit.SECONDS);
        } else {
            // The original cause is replaced, so onError only ever sees this message.
            return Observable.error(new Throwable("Reached max retry attempts"));
        }
    }

    public void requestAd(AdView adView, final RequestHandlerController controller) {
        subscribeAd(
                fetchAdResponse(adView), controller
        );
    }


}
