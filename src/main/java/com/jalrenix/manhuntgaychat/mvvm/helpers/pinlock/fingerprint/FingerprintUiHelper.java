/*
 * Runs one fingerprint scan session at a time and shows its progress in an icon and a text view.
 * Help and failed-match events show a red message that reverts to the touch prompt after 1.6 s
 * while the session goes on. A final error or a success is shown first, then reported to the
 * callback after 1600 ms or 1300 ms. startListening and stopListening bracket each session.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.fingerprint;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.listeners.FingerprintUiHelperCallback;

/**
 * Small helper class to manage text/icon around fingerprint authentication UI.
 */
@TargetApi(Build.VERSION_CODES.M) public class FingerprintUiHelper
  extends FingerprintManager.AuthenticationCallback {
  private final FingerprintManager fingerprintManager;
  private final AppCompatImageView iconView;
  private final AppCompatTextView  textView;
  private final FingerprintUiHelperCallback callback;
  private CancellationSignal       cancellationSignal;
  /**
   * Set by stopListening so errors from the cancelled session are neither shown nor reported;
   * cleared when a new session starts.
   */
  private boolean                  cancelled;

  /**
   * Restores the default prompt color, text and fingerprint icon after a message.
   */
  private Runnable resetRunnable = new Runnable() {
    @Override public void run() {
      textView.setTextColor(App.getAppColor(R.color.colorPrimaryDark));
      textView.setText(R.string.TouchSensor);
      iconView.setImageResource(R.drawable.ic_fingerprint_black_24dp);
    }
  };

  public FingerprintUiHelper(FingerprintManager fingerprintManager,
                             AppCompatImageView iconView, AppCompatTextView errorTextView,
                             FingerprintUiHelperCallback callback) {
    this.fingerprintManager = fingerprintManager;
    this.iconView = iconView;
    this.textView = errorTextView;
    this.callback = callback;
  }

  private void showError(CharSequence error) {
    iconView.setImageResource(R.drawable.ic_pop_up_alert);
    textView.setText(error);
    textView.setTextColor(App.getAppColor(R.color.error_red));
    // Dropping any pending reset first restarts the timer on each message: two messages 1 s apart
    // keep the second one visible until 2.6 s.
    textView.removeCallbacks(resetRunnable);
    textView.postDelayed(resetRunnable, 1600L);
  }

  public void startListening(FingerprintManager.CryptoObject cryptoObject) {
    // Without hardware or an enrolled fingerprint no session starts, so no result callback will
    // come.
    if (!isFingerprintAvailable()) {
      return;
    }
    cancellationSignal = new CancellationSignal();
    cancelled = false;
    fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0 /* flags */, this, null);
    iconView.setImageResource(R.drawable.ic_fingerprint_black_24dp);
  }

  public void stopListening() {
    if (cancellationSignal != null) {
      cancelled = true;
      // Checking for null and then clearing the signal makes a second call do nothing.
      cancellationSignal.cancel();
      cancellationSignal = null;
    }
  }

  @Override public void onAuthenticationError(int errMsgId, final CharSequence errString) {
    if (!cancelled) {
      showError(errString);
      iconView.postDelayed(callback::onAuthError,
          1600L);
    }
  }

  @Override public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    showError(helpString);
  }

  @Override public void onAuthenticationFailed() {
    // A finger that did not match; the session stays open for another try.
    showError(App.getResString(R.string.FingerprintNotRecognizedTryAgain));
  }

  @Override
  public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
    // Cancels a pending reset so it cannot overwrite the success text.
    textView.removeCallbacks(resetRunnable);
    iconView.setImageResource(R.drawable.ic_pop_up_done);
    textView.setTextColor(App.getAppColor(R.color.fingerprint_green));
    textView.setText(R.string.FingerprintRecognized);

    iconView.postDelayed(callback::onAuthSuccess,
        1300L);
  }

  public boolean isFingerprintAvailable() {
    return fingerprintManager.isHardwareDetected()
      && fingerprintManager.hasEnrolledFingerprints();
  }
}
