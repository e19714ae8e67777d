/*
 * Returns a per-install identifier. A random UUID is generated on the first call and saved in
 * Prefs, and later calls return the saved value.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.text.TextUtils;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.utils.Prefs;

import java.util.UUID;

public class DeviceIdHelper {
    private static final String deviceIdKey = DeviceIdHelper.class.getName()
            .concat("arg_device_id");

    public static String getDeviceId() {
        String deviceId = Prefs.getString(deviceIdKey);
        // Because the id is saved as soon as it is created, it changes only if the stored
        // preference is cleared.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            Prefs.putString(deviceIdKey, deviceId);
        }

        Logger.logDebug(DeviceIdHelper.class, "deviceId:  " + deviceId);
        return deviceId;
    }
}
