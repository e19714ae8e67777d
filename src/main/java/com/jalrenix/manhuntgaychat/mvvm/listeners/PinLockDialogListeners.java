package com.jalrenix.manhuntgaychat.mvvm.listeners;

/**
 * A single callback with no arguments for an action from the pin lock dialog.
 */
public interface PinLockDialogListeners {
  void onPinLockAction();
}
