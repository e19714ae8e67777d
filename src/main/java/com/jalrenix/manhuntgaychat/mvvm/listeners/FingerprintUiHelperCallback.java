/*
 * Receives the final outcome of a fingerprint session from the UI helper.
 */
package com.jalrenix.manhuntgaychat.mvvm.listeners;

public interface FingerprintUiHelperCallback {
    void onAuthSuccess();
    void onAuthError();
}
