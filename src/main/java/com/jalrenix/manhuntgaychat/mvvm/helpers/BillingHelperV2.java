/*
 * Wraps a Play Billing client for subscriptions. It connects on demand, then either queries the
 * user's active subscription purchases or looks up product details for a list of plans, and it can
 * also open the purchase screen for a single product. The two connectAndQuery entry points go
 * through checkConnection, so their callers need not connect first. Every asynchronous result goes
 * to a private handler that forwards it to the one registered IPurchaseSubscribeListener.
 * Completed purchases reported by the client are acknowledged here before the listener hears of
 * them. The listener is checked for null at each callback, so clearing it simply drops results.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.common.utils.Logger;
import com.google.common.collect.ImmutableList;
import com.jalrenix.manhuntgaychat.mvvm.listeners.IBillingHelperCheckConnectionListener;
import com.jalrenix.manhuntgaychat.mvvm.listeners.IPurchaseSubscribeListener;
import com.jalrenix.manhuntgaychat.mvvm.model.response.plans.BillingPlanItem;

import java.util.ArrayList;
import java.util.List;

public class BillingHelperV2 implements PurchasesUpdatedListener {

    /**
     * Built once in the constructor with this object as its purchase listener, so every result of
     * a launched purchase flow arrives in onPurchasesUpdated.
     */
    private final BillingClient billingClient;
    /**
     * The single receiver of all results. It is read only when a callback fires, so a result that
     * arrives after clearListener is discarded.
     */
    private IPurchaseSubscribeListener listener;

    public BillingHelperV2(Context context) {
        // enablePendingPurchases lets the client report purchases that are not yet paid;
        // acknowledgePurchase skips those because their state is not PURCHASED.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        Logger.logDebug(this, "responseCode = [" + billingResult.getResponseCode() + "], purchases = [" + purchases + "]");

        // Only a successful result with a non-null list triggers acknowledgement. A cancel or an
        // error still reaches the listener below with the raw result and possibly a null list.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                acknowledgePurchase(purchase);
            }
        }

        // Acknowledgement was started above but runs asynchronously, so the listener may hear of a
        // purchase before it is acknowledged.
        if (listener != null)
            listener.onPurchasesUpdated(billingResult, purchases);
    }

    void acknowledgePurchase(Purchase purchase) {
        // Pending purchases and purchases already acknowledged are skipped, so a repeated update
        // for the same purchase sends no second request.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            // The acknowledgement outcome is only logged here and is not passed to the listener.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult1 -> onPurchaseAcknowledged(acknowledgePurchaseParams, billingResult1));
        }
    }

    /**
     * Calls the client directly without checkConnection, so it relies on an earlier
     * connectAndQuery call having connected it.
     */
    public void startSubscription(String sku, Activity activity) {
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        // The product details arrive on the client's callback and go to launchBillingFlow together
        // with the activity captured here.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> launchBillingFlow(activity, billingResult, productDetailsList));
    }

    private void onPurchaseAcknowledged(AcknowledgePurchaseParams acknowledgePurchaseParams, BillingResult billingResult) {
        Logger.logDebug(this, "acknowledgePurchase = [" + billingResult.getResponseCode() + "], purchases = [" + acknowledgePurchaseParams + "]");
    }

    private void onPurchasesQueried(BillingResult result, List<Purchase> purchases) {
        if (listener != null)
            listener.onPurchaseQueried(result.getResponseCode(), purchases);
    }

    /**
     * With a ready client, checkConnection reports 0, which equals BillingResponseCode.OK, so
     * queryActivePurchases runs. A dropped connection reports -1 and takes the else branch, which
     * logs the code and sends onSubscribeStart.
     */
    private void onConnectionResult(int responseCode) {
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            queryActivePurchases();
        } else {
            Logger.logDebug(this, "connectionResult() called with: responseCode = [" + responseCode + "]");
            if (listener != null)
                listener.onSubscribeStart();
        }
    }

    /**
     * Branches the same way as onConnectionResult, but on success it asks for the details of the
     * given plans instead of purchases.
     */
    private void onPlansConnectionResult(ArrayList<BillingPlanItem> plans, int responseCode) {
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            queryPlanDetails(plans);
        } else {
            Logger.logDebug(this, "connectionResult() called with: responseCode = [" + responseCode + "]");
            if (listener != null)
                listener.onSubscribeStart();
        }
    }

    private void onPlanDetailsResult(BillingResult billingResult, List<ProductDetails> skuDetails) {
        if (listener != null)
            listener.onProductDetails(billingResult.getResponseCode(), skuDetails);
    }

    private void launchBillingFlow(Activity activity, BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // Needs an OK result and at least one product. Otherwise the code is logged and the
        // listener gets onSubscribeStart, the same signal used for connection failures.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList.size() > 0) {
            // Only the first product is used, since startSubscription asks for exactly one id.
            ProductDetails productDetails = productDetailsList.get(0);
            boolean hasOfferDetails = productDetails.getSubscriptionOfferDetails() != null;
            if (hasOfferDetails) {
                // The flow for a subscription needs an offer token, and the first offer's token is
                // taken. When the product has no offers, no flow is launched and nothing is
                // reported.
                String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
                ImmutableList<BillingFlowParams.ProductDetailsParams> productList = ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken)
                                .build());
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productList)
                        .build();
                // The purchase outcome does not return here; it arrives later in
                // onPurchasesUpdated.
                billingClient.launchBillingFlow(activity, billingFlowParams);
            }
        } else {
            Logger.logDebug(this, "querySkuDetailsAsync() called with: responseCode = [" + billingResult.getResponseCode() + "]");
            if (listener != null)
                listener.onSubscribeStart();
        }
    }

    // Reports 0 when already connected, the setup response code otherwise, and -1 on disconnect.
    private void checkConnection(IBillingHelperCheckConnectionListener connectionListener) {
        if (billingClient.isReady()) {
            connectionListener.onConnectionChecked(0);
        } else {
            // Each call made while the client is not ready starts a new connection attempt. The
            // same listener can fire again later with -1 if the service disconnects after setup.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    connectionListener.onConnectionChecked(billingResult.getResponseCode());
                }

                @Override
                public void onBillingServiceDisconnected() {
                    connectionListener.onConnectionChecked(-1);
                }
            });
        }
    }

    private QueryProductDetailsParams.Product buildSubsProduct(String sku) {
        return QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(BillingClient.ProductType.SUBS).build();
    }

    /**
     * Asks only for subscription purchases. onPurchasesQueried passes the response code and the
     * list to the listener.
     */
    private void queryActivePurchases() {
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                this::onPurchasesQueried);
    }

    /**
     * Builds one SUBS product per plan, in plan order, so two plans give one query with two
     * product ids. The details come back to onPlanDetailsResult.
     */
    private void queryPlanDetails(ArrayList<BillingPlanItem> plans) {
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        for (BillingPlanItem plan : plans) {
            productList.add(buildSubsProduct(plan.getProductId()));
        }

        ImmutableList<QueryProductDetailsParams.Product> products = ImmutableList.copyOf(productList);
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build();
        billingClient.queryProductDetailsAsync(params, this::onPlanDetailsResult);
    }

    public void setListener(IPurchaseSubscribeListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public void connectAndQueryPurchases() {
        checkConnection(this::onConnectionResult);
    }

    public void connectAndQueryPlans(ArrayList<BillingPlanItem> plans) {
        // The plans list is captured by the lambda and used only after the connection check
        // reports back.
        checkConnection(responseCode -> onPlansConnectionResult(plans, responseCode));
    }
}
