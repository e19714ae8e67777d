/*
 * Runs the subscription upgrade screen: fetchBillingPlans loads plans from the API, keys them by
 * id into plansLiveData and hands the full response to the billing helper's connectAndQueryPlans.
 * When the helper reports product details through onProductDetails, they become PurchaseItems
 * sorted by duration in purchaseItemsLiveData. A store purchase reported through
 * onPurchasesUpdated or onPurchaseQueried goes to buyPurchase2, which sends it to the server for
 * verification. Every user-facing outcome, success or failure, goes through validationLiveData.
 * startBillingConnection must register this object as the helper's listener before any of these
 * callbacks can reach it.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.common.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.analitics.LocalyticsHandler;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ServerResponseException;
import com.jalrenix.manhuntgaychat.mvvm.listeners.IPurchaseSubscribeListener;
import com.jalrenix.manhuntgaychat.mvvm.model.PurchaseItem;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.plans.BillingPlanItem;
import com.jalrenix.manhuntgaychat.mvvm.model.response.plans.BillingPlansResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.utils.LanguageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class UpgradeViewModel extends ParentViewModel implements IPurchaseSubscribeListener {

    /**
     * Plans keyed by their id. The constructor sets this to null, and only cachePlans fills it.
     */
    private final MutableLiveData<HashMap<String, BillingPlanItem>> plansLiveData = new MutableLiveData<>();
    /**
     * Store products ordered by ascending duration. Null until a successful onProductDetails, and
     * left unchanged when that callback fails.
     */
    private final MutableLiveData<ArrayList<PurchaseItem>> purchaseItemsLiveData = new MutableLiveData<>();
    /**
     * One channel for every result shown to the user: a failure with its message, or
     * ValidationResult.valid() after a verified purchase. Writers use postValue, so billing
     * callbacks and Rx handlers can reach it from any thread.
     */
    private final MutableLiveData<ValidationResult> validationLiveData = new MutableLiveData<>();

    public UpgradeViewModel(Application application) {
        super(application);
        // Both lists start as null rather than empty, so observers can tell "not loaded" apart
        // from "loaded with no items".
        setValueOnMain(getPlansLiveData(), null);
        setValueOnMain(getPurchaseItemsLiveData(), null);
    }

    /**
     * Nothing goes into the bundle, so after recreation the plans and products have to be fetched
     * again through fetchBillingPlans.
     */
    @Override
    public void saveState(@Nullable Bundle outState) {
    }

    /**
     * Until this runs, the billing helper has no reference to this view model, and the
     * IPurchaseSubscribeListener callbacks below never fire here.
     */
    public void startBillingConnection() {
        DataManager.getInstance().getBillingHelper().setListener(this);
    }

    public void restorePurchases() {
        DataManager.getInstance().getBillingHelper().clearListener();
    }

    public void queryPurchases() {
        DataManager.getInstance().getBillingHelper().connectAndQueryPurchases();
    }

    public void launchBillingFlow(String skuId, FragmentActivity activity) {
        // A missing product id or activity returns quietly, with no error posted and no progress
        // shown.
        if (skuId == null || activity == null) {
            return;
        }
        DataManager.getInstance().getBillingHelper().startSubscription(skuId, activity);
    }

    @Override
    public void onSubscribeStart() {
        showGenericError();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        Logger.logDebug(this, "currentSubscribe response code  " + billingResult.getResponseCode());
        Logger.logDebug(this, "currentSubscribe purchases list  " + purchases);
        // Every non-OK code, user cancellation included, shows the generic message;
        // onPurchaseQueried treats USER_CANCELED differently.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            showGenericError();
        } else {
            // Only the first purchase is sent for verification, and any others in the list are
            // ignored.
            if (purchases != null && !purchases.isEmpty()) {
                buyPurchase2(purchases.get(0));
            } else {
                // An OK result with no purchases is not an error: it tells the user there is no
                // active subscription.
                getValidationLiveData().postValue(new ValidationResult(false, App.getResString(R.string.YouDoNotHaveActiveSubscriptions)));
            }
        }
    }

    @Override
    public void onProductDetails(int responseCode, List<ProductDetails> productDetails) {
        Logger.logDebug(this, "onSkuDetailsResponse response code  " + responseCode);
        Logger.logDebug(this, "onSkuDetailsResponse skuDetailsList  " + productDetails);
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            showGenericError();
        } else {
            // -1 stands for "no item seen yet", so the first item's per-day price always becomes the
            // maximum, and every item then gets the dearest per-day price. An empty product list
            // leaves it at -1.
            int maxDays = -1;
            ArrayList<PurchaseItem> purchaseItems = new ArrayList<>(productDetails.size());
            for (ProductDetails productDetail : productDetails) {
                PurchaseItem purchaseItem = new PurchaseItem(productDetail);
                purchaseItems.add(purchaseItem);
                // Example: per-day values 3, 5 and 2 leave maxDays at 5, and the loop below then
                // calls setDearestPerDay(5) on all three items.
                int days = purchaseItem.getPerDay();
                if (maxDays == -1 || days > maxDays) {
                    maxDays = days;
                }
            }
            for (PurchaseItem purchaseItem : purchaseItems) {
                purchaseItem.setDearestPerDay(maxDays);
            }
            // Display order follows the duration in months, ascending. The store's order is not kept.
            Collections.sort(purchaseItems, (o1, o2) -> comparePurchaseItems(o1, o2));
            setValueOnMain(getPurchaseItemsLiveData(), purchaseItems);
        }


    }

    @Override
    public void onPurchaseQueried(int responseCode, @Nullable List<Purchase> purchases) {
        Logger.logDebug(this, "subscribe response code  " + responseCode);
        Logger.logDebug(this, "subscribe purchases list  " + purchases);
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            // A user cancellation ends quietly, while any other failure code shows the generic
            // message.
            if (BillingClient.BillingResponseCode.USER_CANCELED != responseCode) {
                showGenericError();
            }
        } else {
            if (purchases != null && !purchases.isEmpty()) {
                buyPurchase2(purchases.get(0));
            } else {
                // Unlike onPurchasesUpdated, an OK result with an empty list here shows the
                // generic message, not the no-subscription one.
                showGenericError();
            }
        }
    }

    /**
     * A 401 posts the not-authorized error, and the filter then drops the response, so
     * handlePlansResponse never runs. A failed response or a null body throws
     * IllegalResponseException, which handlePlansError reports as a NETWORK error. The progress
     * pair is posted on subscribe, and doFinally hides it after success, error or disposal. The
     * unauthorized filter comes first, so a 401 reaches postNotAuthError instead of being turned
     * into an exception by the success check.
     */
    public void fetchBillingPlans() {
        final String language = LanguageHelper.getInstance().getLanguageCode();
        Disposable disposable = DataManager.getInstance().getApiManager().getBillingPlans(language)
                .doOnSubscribe(disposable1 -> showPlansProgress(disposable1))
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(Response::body)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hidePlansProgress())
                .subscribe(response -> handlePlansResponse(response), error -> handlePlansError(error));
        // Stored in the shared composite so that clearDisposables can cancel a request still in
        // flight.
        getDisposables().add(disposable);
    }

    private void showGenericError() {
        getValidationLiveData().postValue(new ValidationResult(false, App.getResString(R.string.SomethingWentWrong)));
    }


    private MutableLiveData<HashMap<String, BillingPlanItem>> getPlansLiveData() {
        return plansLiveData;
    }

    public MutableLiveData<ValidationResult> getValidationLiveData() {
        return validationLiveData;
    }


    /**
     * The purchase pair and the plans pair post to the same progress LiveData, so observers can't
     * tell which request is running. The Disposable argument is what lets these methods be used in
     * doOnSubscribe.
     */
    private void showPurchaseProgress(Disposable d) throws Exception {
        postProcessingProgress(this);
    }

    private void hidePurchaseProgress() throws Exception {
        postIdleProgress(this);
    }

    private void showPlansProgress(Disposable d) throws Exception {
        postProcessingProgress(this);
    }

    private void hidePlansProgress() throws Exception {
        postIdleProgress(this);
    }

    /**
     * Ascending by months, and Integer.compare avoids the overflow that subtraction could cause.
     * Example: 1 against 12 gives a negative result, so the one-month item comes first.
     * Collections.sort is stable, so items of equal duration keep the store's relative order.
     */
    private static int comparePurchaseItems(PurchaseItem t1, PurchaseItem t2) {
        return Integer.compare(t1.getDurationInMonths(), t2.getDurationInMonths());
    }

    public MutableLiveData<ArrayList<PurchaseItem>> getPurchaseItemsLiveData() {
        return purchaseItemsLiveData;
    }

    /**
     * The session token is read first; an AuthorizationException posts the not-authorized error
     * and no request is made. A purchase with no product ids posts an UNKNOWN error. Otherwise the
     * four purchase fields go to verifyAndroid, and the same map is later passed to analytics when
     * the server accepts the purchase.
     */
    private void buyPurchase2(Purchase purchase) {
        Logger.logDebug(this, "buyPurchase() called with: purchase = [" + purchase + "]");
        final String language = LanguageHelper.getInstance().getLanguageCode();

        final String authToken;
        try {
            authToken = App.getSession().getSessionToken();
        } catch (AuthorizationException ae) {
            postNotAuthError();
            return;
        }
        if (purchase.getProducts().size() == 0) {
            postAppError(new AppError(AppError.TYPE.UNKNOWN), this);
            return;
        }
        final HashMap<String, String> parameters = new HashMap<>();
        parameters.put("orderId", purchase.getOrderId());
        // Only the first product id of the purchase is sent.
        parameters.put("productId", purchase.getProducts().get(0));
        parameters.put("purchaseToken", purchase.getPurchaseToken());
        parameters.put("packageName", purchase.getPackageName());
        // parseResponse turns both success and error bodies into a BaseErrorResponse. The
        // error-response filter drops an unauthorized body after posting the not-authorized error.
        // The server-response filter throws ServerResponseException when isSuccess is false.
        // updateProfileVip runs on the io thread, before the switch to the main thread.
        Disposable disposable = DataManager.getInstance()
                .getApiManager().verifyAndroid(language, authToken, parameters)
                .doOnSubscribe(disposable1 -> showPurchaseProgress(disposable1))
                .subscribeOn(Schedulers.io())
                .map(response -> parseResponse(response))
                .filter(getErrorResponsePredicate())
                .filter(getServerResponsePredicate())
                .map(response -> updateProfileVip(response))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hidePurchaseProgress())
                .subscribe(response -> handlePurchaseResponse(parameters, response), error -> handlePurchaseError(error));
        getDisposables().add(disposable);
    }

    private void handlePurchaseError(Throwable error) throws Exception {
        Logger.logError(error);
        // A server-side rejection shows the server's own message, while every other failure
        // (IllegalResponseException, I/O) becomes a NETWORK AppError.
        if (error instanceof ServerResponseException) {
            getValidationLiveData().postValue(new ValidationResult(false, error.getMessage()));
        } else {
            postAppError(new AppError(AppError.TYPE.NETWORK, error), this);
        }
    }

    /**
     * A successful response with a body returns that body. Otherwise the error body is parsed as
     * JSON into BaseErrorResponse, so server rejections with a JSON body still reach the filters
     * as data. A null response, a missing error body, or unparsable JSON (logged as a warning) all
     * end in IllegalResponseException.
     */
    private static BaseErrorResponse parseResponse(Response<? extends BaseErrorResponse> response) throws Exception {
        if (response != null && response.isSuccessful() && response.body() != null) {
            return response.body();
        } else {
            if (response != null && response.errorBody() != null) {
                try {
                    Gson gson = new Gson();
                    return gson.fromJson(response.errorBody().string(), BaseErrorResponse.class);
                } catch (JsonSyntaxException | IOException e) {
                    Logger.logWarning(e);
                }
            }
            throw new IllegalResponseException();
        }
    }

    /**
     * Sets the flag on the current profile for the app. With no profile it posts the
     * not-authorized error but still returns the response, so handlePurchaseResponse runs anyway.
     */
    private BaseErrorResponse updateProfileVip(BaseErrorResponse response) throws Exception {
        IProfile profile = App.getInstance().getCurrentProfile();
        if (profile != null) {
            profile.setSmoker(true);
        } else {
            postNotAuthError();
        }
        return response;
    }

    private void handlePurchaseResponse(HashMap<String, String> parameters, BaseErrorResponse response) throws Exception {
        if (response.isSuccess()) {
            // Analytics gets the same orderId, productId, purchaseToken and packageName map that
            // was sent for verification.
            LocalyticsHandler.trackPurchaseCompleted(parameters);
            getValidationLiveData().postValue(ValidationResult.valid());
        } else {
            getValidationLiveData().postValue(new ValidationResult(false, response.getMessage()));
        }
    }

    private void handlePlansResponse(BillingPlansResponse response) throws Exception {
        // An empty plan list shows the generic message, and the billing helper is never asked to
        // query the store.
        if (response.isEmpty()) {
            showGenericError();
        } else {
            cachePlans(response);
        }
    }

    private void handlePlansError(Throwable error) throws Exception {
        Logger.logError(error);
        if (error instanceof ServerResponseException) {
            getValidationLiveData().postValue(new ValidationResult(false, error.getMessage()));
        } else {
            postAppError(new AppError(AppError.TYPE.NETWORK, error), this);
        }
    }

    /**
     * When plan ids repeat, the later plan replaces the earlier one in the map. The billing helper
     * gets the full response, duplicates and order included, not the map.
     */
    private void cachePlans(BillingPlansResponse response) {
        final HashMap<String, BillingPlanItem> data = new HashMap<>(response.size());
        for (BillingPlanItem itm : response) {
            data.put(itm.getId(), itm);
        }
        setValueOnMain(getPlansLiveData(), data);
        DataManager.getInstance().getBillingHelper().connectAndQueryPlans(response);
    }
}
