/*
 * Sets up an Android Keystore AES key and a matching cipher, then shows a fingerprint dialog whose
 * scan authorizes that cipher. The constructor gets the keystore, the key generator and the
 * cipher, then generates the key. Any failure in these steps sets hasError, which makes
 * isFingerprintAvailable return false. Once detachActivity clears the activity,
 * isFingerprintAvailable also returns false.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.fingerprint;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.jalrenix.manhuntgaychat.mvvm.listeners.IFingerAuthListener;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

@TargetApi(Build.VERSION_CODES.M) public class FingerPrintHelper {
  /**
   * Keystore alias: the class's fully qualified name, used both when generating the key and when
   * loading it for the cipher.
   */
  private static final String keyName = FingerPrintHelper.class.getName();
  private        Activity      activity;
  private        KeyStore      keyStore;
  private        KeyGenerator  keyGenerator;
  private        Cipher        cipher;
  /**
   * Set by any setup failure and never cleared.
   */
  private        boolean       hasError;

  public FingerPrintHelper(Activity activity) {
    this.activity = activity;
    try {
      keyStore = KeyStore.getInstance("AndroidKeyStore");
    } catch (KeyStoreException e) {
      hasError = true;
    }
    try {
      keyGenerator = KeyGenerator.getInstance(
        KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
    } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
      hasError = true;
    }
    try {
      cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES
        + "/" + KeyProperties.BLOCK_MODE_CBC
        + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      hasError = true;
    }
    // With true, enrolling another fingerprint invalidates the key, so initCipher later fails and
    // no dialog is shown.
    createKey(keyName, true);
  }

  private boolean initCipher(Cipher cipher, String keyName) {
    try {
      // A keystore instance must be loaded before its keys can be read; null means no load
      // parameters.
      keyStore.load(null);
      // AES/CBC/PKCS7 here must match the block mode and padding the key was built with, or init
      // throws and false is returned.
      cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(keyName, null));
      return true;
    } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
      | NoSuchAlgorithmException | InvalidKeyException e) {
      return false;
    }
  }

  public void createKey(String keyName, boolean invalidatedByBiometricEnrollment) {
    try {
      keyStore.load(null);

      KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
        KeyProperties.PURPOSE_ENCRYPT |
          KeyProperties.PURPOSE_DECRYPT)
        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
        .setUserAuthenticationRequired(true)
        .setEncryptionPaddings(
          KeyProperties.ENCRYPTION_PADDING_PKCS7);

      builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
      keyGenerator.init(builder.build());
      keyGenerator.generateKey();
    } catch (Exception | NoClassDefFoundError e) {
      hasError = true;
    }
  }

  public boolean isFingerprintAvailable() {
    if (activity == null) {
      return false;
    }

    try {
      KeyguardManager keyguardManager = activity.getSystemService(KeyguardManager.class);
      FingerprintManager fingerprintManager = activity.getSystemService(FingerprintManager.class);
      // True only with no setup error, a secure lock screen, a fingerprint service and an enrolled
      // fingerprint; any thrown error gives false.
      if (!hasError && keyguardManager != null && keyguardManager.isKeyguardSecure()
        && fingerprintManager != null) {
        return fingerprintManager.hasEnrolledFingerprints();
      }
    } catch (Throwable e) {
      return false;
    }
    return false;
  }

  public void authenticate(IFingerAuthListener listener) {
    if (initCipher(cipher, keyName)) {
      FingerprintAuthenticationDialogFragment fragment
        = new FingerprintAuthenticationDialogFragment();
      fragment.setCryptoObject(new FingerprintManager.CryptoObject(cipher));
      fragment.setListener(listener);
      fragment.show(activity.getFragmentManager(),
        FingerprintAuthenticationDialogFragment.class.getCanonicalName());
    }
  }

  public void detachActivity() {
    activity = null;
  }
}
