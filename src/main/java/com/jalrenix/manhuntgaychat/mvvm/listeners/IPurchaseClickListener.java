package com.jalrenix.manhuntgaychat.mvvm.listeners;

import com.jalrenix.manhuntgaychat.mvvm.model.PurchaseItem;

/**
 * Callback that is handed the PurchaseItem that a click refers to.
 */
public interface IPurchaseClickListener {
  void onPurchaseClick(PurchaseItem product);
}
