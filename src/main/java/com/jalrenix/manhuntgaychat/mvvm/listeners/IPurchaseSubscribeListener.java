package com.jalrenix.manhuntgaychat.mvvm.listeners;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Callbacks for a subscription flow that take Play Billing results as they arrive.
 */
public interface IPurchaseSubscribeListener {
  void onSubscribeStart();
  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
  void onProductDetails(int responseCode, List<ProductDetails> list);
  /**
   * The list is marked Nullable, so implementations must handle a null purchase list.
   */
  void onPurchaseQueried(int responseCode, @Nullable List<Purchase> list);
}
