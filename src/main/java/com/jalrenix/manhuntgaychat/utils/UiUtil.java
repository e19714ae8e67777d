/*
 * Hides or shows the soft keyboard through the view's InputMethodManager, ignoring a null view.
 * Toasts are shown on the application context, so no Activity is needed.
 */
package com.jalrenix.manhuntgaychat.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.jalrenix.manhuntgaychat.App;

/**
 * Soft keyboard and toast helpers.
 */
public class UiUtil {

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // A view not attached to a window has no token, and the hide request then has nothing
            // to act on.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showToast(String message) {
        // Toast.makeText needs a thread with a Looper, so calls belong on the main thread.
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
