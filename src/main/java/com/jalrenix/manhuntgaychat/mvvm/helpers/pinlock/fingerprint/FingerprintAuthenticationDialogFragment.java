/*
 * Shows a non-cancelable fingerprint dialog that drives a FingerprintUiHelper and forwards its
 * outcome to an IFingerAuthListener. The caller sets the crypto object and the listener before
 * showing it. onCreateView builds the helper, onResume starts a scan session with the crypto
 * object and onPause stops it. The cancel button and both helper callbacks dismiss the dialog
 * before notifying the listener.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.fingerprint;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FingerprintDialogContainerBinding;
import com.jalrenix.manhuntgaychat.mvvm.listeners.FingerprintUiHelperCallback;
import com.jalrenix.manhuntgaychat.mvvm.listeners.IFingerAuthListener;

/**
 * A dialog which uses fingerprint APIs to authenticate the user.
 */
@TargetApi(Build.VERSION_CODES.M) public class FingerprintAuthenticationDialogFragment
  extends DialogFragment implements FingerprintUiHelperCallback, View.OnClickListener {
  private FingerprintUiHelper               uiHelper;
  private FingerprintManager.CryptoObject   cryptoObject;
  private Activity                          activity;
  private IFingerAuthListener               listener;

  /**
   * The dialog is closed before the listener runs, so the listener may open other UI. The
   * state-loss variant allows closing after onSaveInstanceState. A delayed result that arrives
   * after the dialog was cancelled and removed is ignored, so the listener hears one result.
   */
  @Override public void onAuthError() {
    if (!isAdded()) return;
    dismissAllowingStateLoss();
    if (listener != null) listener.onError();
  }

  @Override public void onAuthSuccess() {
    if (!isAdded()) return;
    dismissAllowingStateLoss();
    if (listener != null) listener.onSuccess();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Kept for onCreateView, which needs it to reach the fingerprint service.
    activity = getActivity();
  }

  @Override public void onClick(View v) {
    // Other views routed here through the binding's click handler are ignored.
    if (v.getId() == R.id.cancel_button) {
      dismissAllowingStateLoss();
      if (listener != null) listener.onCancel();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps cryptoObject and listener, which only the setters supply,
    // across configuration changes; a recreated fragment would have neither.
    setRetainInstance(true);
    setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
  }

  @RequiresApi(api = Build.VERSION_CODES.M) @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getDialog().setTitle(R.string.SignIn);
    FingerprintDialogContainerBinding viewBinding = FingerprintDialogContainerBinding.inflate(inflater, container, false);
    // Binds this fragment as the layout's click handler, so the cancel button reaches onClick.
    viewBinding.setClickHandler(this);

    FingerprintManager fingerprintManager = activity.getSystemService(FingerprintManager.class);
    uiHelper = new FingerprintUiHelper(fingerprintManager,
        viewBinding.fingerprintIcon,
        viewBinding.fingerprintStatus,
        this);
    // Back presses and outside touches don't close it, leaving the cancel button or a scan result
    // as the only ways out.
    setCancelable(false);
    return viewBinding.getRoot();
  }

  @Override public void onPause() {
    super.onPause();
    // Stopping on pause cancels the session, and the helper then ignores its errors; onResume
    // starts a fresh one.
    uiHelper.stopListening();
  }

  @Override public void onResume() {
    super.onResume();
    uiHelper.startListening(cryptoObject);
  }

  public void setListener(IFingerAuthListener listener) {
    this.listener = listener;
  }

  public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
    this.cryptoObject = cryptoObject;
  }
}
