/*
 * Shows at most one progress dialog for its context and dismisses it on request; the dialog
 * reference itself records whether one is showing.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class ProgressManager {

    private Dialog progressDialog;

    @Nullable
    private Context context;

    public ProgressManager(@Nullable Context context) {
        this.context = context;
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference lets the next showProgress create a new dialog.
            progressDialog = null;
        }
    }

    public void showProgress(String message) {
        // Does nothing without a context or while a dialog is already up, so repeated calls keep
        // the first message.
        if (context != null && progressDialog == null) {
            progressDialog = ProgressDialog.show(context, StringUtil.EMPTY, message);
        }
    }

    public void hideProgress() {
        dismissProgress();
    }
}
