package com.jalrenix.manhuntgaychat.mvvm.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Callback that gets both the clicked view and the dialog it came from.
 */
public interface IDialogClickListener {
  void onDialogClick(View sender, Dialog dialog);
}
