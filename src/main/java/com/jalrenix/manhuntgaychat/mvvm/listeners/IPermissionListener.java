package com.jalrenix.manhuntgaychat.mvvm.listeners;

/**
 * Reports, as a single boolean, whether a requested permission was granted.
 */
public interface IPermissionListener {
  void onPermissionResult(boolean wasGranted);
}
