/*
 * Keeps an optional PIN in preferences, encrypted with the current profile's crypt key, and a
 * timestamp used to decide whether the PIN lock has expired. getPin returns an empty string when
 * nothing is stored, no profile is signed in, or decryption throws, and hasPin relies on that.
 * updatePinTime records the time only while a PIN exists. checkPinExpired reports expiry once and
 * resets the time to 0, so later calls return false until updatePinTime runs again.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock;

import android.text.TextUtils;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.utils.AESCryptHelper;
import com.jalrenix.manhuntgaychat.utils.Prefs;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.security.GeneralSecurityException;

public class PinHelper {
	private static final String pinKey = PinHelper.class.getName().concat("ARG_PIN");
	private static final String pinTimeKey = PinHelper.class.getName().concat("ARG_PIN_TIME");

	public static void clearPin() {
		// Resetting the time as well stops a timestamp left from the old PIN from reporting expiry
		// after a new PIN is saved.
		Prefs.putString(pinKey, null);
		resetPinTime();
	}

	public static String getPin() {
		String encryptedPin = Prefs.getString(pinKey);
		if (TextUtils.isEmpty(encryptedPin)) return StringUtil.EMPTY;

		try {
			IProfile profile = App.getInstance().getCurrentProfile();
			// Having no profile is turned into an exception so it takes the same logged,
			// empty-result path as a decryption failure.
			if (profile == null) throw new AuthorizationException();
			String decryptedPin = AESCryptHelper.decrypt(profile.getCryptKey(), encryptedPin);
			return decryptedPin;
		} catch (GeneralSecurityException | AuthorizationException e) {
			Logger.logError(e);
		}
		return StringUtil.EMPTY;
	}

	public static void savePin(String pin) {
		if (TextUtils.isEmpty(pin)) return;
		try {
			IProfile profile = App.getInstance().getCurrentProfile();
			if (profile == null) throw new AuthorizationException();
			// The stored value is the ciphertext under the current profile's key, and getPin needs
			// that profile's key to read it back.
			pin = AESCryptHelper.encrypt(profile.getCryptKey(), pin);
			Prefs.putString(pinKey, pin);
		} catch (GeneralSecurityException | AuthorizationException e) {
			Logger.logError(e);
		}
	}

	public static void updatePinTime() {
		if (hasPin()) {
			Prefs.putLong(pinTimeKey, System.currentTimeMillis());
		}
	}

	public static boolean checkPinExpired() {
		if (!hasPin()) return false;
		long pinTimeMillis = Prefs.getLong(pinTimeKey, 0L);
		// A time of 0 means none was recorded or it was reset, so the PIN is not treated as
		// expired.
		if (pinTimeMillis == 0) return false;
		// The limit is 1000*60*1 = 60000 ms. For example, a time recorded at 10000 and checked at
		// 70001 differs by 60001, so the PIN is reported expired.
		if (System.currentTimeMillis() - pinTimeMillis > 1000 * 60 * 1) {
			resetPinTime();
			return true;
		} else{
			return false;
		}
	}

	public static void resetPinTime() {
		Prefs.putLong(pinTimeKey, 0L);
	}

	public static boolean hasPin() {
		// Decrypts the stored PIN on every call, so a value that cannot be decrypted counts as no
		// PIN.
		return !TextUtils.isEmpty(getPin());
	}
}
