/*
 * Keeps one user id in Prefs in encrypted form, passing the device id to AESCryptHelper for both
 * encrypting and decrypting, and returns it decrypted on request. Crypto errors are logged rather
 * than thrown.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.text.TextUtils;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.utils.AESCryptHelper;
import com.jalrenix.manhuntgaychat.utils.Prefs;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.security.GeneralSecurityException;

public class CrHelper {
    private static final String crfKey = CrHelper.class.getName()
            .concat("ARG_CRF");

    public static String getDecryptedValue(String deviceId) {
        String encryptedValue = Prefs.getString(crfKey);
        if (TextUtils.isEmpty(encryptedValue)) {
            // A missing or empty stored value is returned as is, with no attempt to decrypt it.
            return encryptedValue;
        }

        try {
            return AESCryptHelper.decrypt(deviceId,
                    encryptedValue);
        } catch (GeneralSecurityException e) {
            Logger.logError(e);
            // On failure the caller gets an empty string, so it cannot tell this apart from no
            // stored value.
            return StringUtil.EMPTY;
        }
    }

    public static void setEncryptedValue(String deviceId, String userId) {
        // An empty user id leaves any earlier stored value unchanged.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        try {
            String encryptedValue = AESCryptHelper.encrypt(deviceId, userId);
            Prefs.putString(crfKey, encryptedValue);
        } catch (GeneralSecurityException e) {
            Logger.logError(e);
        }
    }

    public static void clearValue() {
        Prefs.putString(crfKey, null);
    }
}
