package com.jalrenix.manhuntgaychat.mvvm.listeners;

/**
 * Receives the fingerprint dialog's outcome after the dialog has dismissed itself.
 */
public interface IFingerAuthListener {
    void onSuccess();
    void onCancel();
    void onError();
}
