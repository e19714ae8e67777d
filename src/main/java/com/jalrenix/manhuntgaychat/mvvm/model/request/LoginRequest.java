/*
 * Builds the form parameters for a login call from a username, password, device id and device
 * token, collected through the nested Builder. The private constructor copies the Builder's four
 * values, so build() fixes them. toParams then encodes each value with StringUtil.encode and adds
 * a constant platformID. If encoding fails, toParams logs the error and returns null, so callers
 * must handle a null map.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.request;

import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest {
    private String username;
    private String password;
    private String deviceId;
    private String deviceToken;

    /**
     * Reads the Builder's values once. Later changes to the Builder do not affect a request that
     * is already built.
     */
    private LoginRequest(Builder builder) {
        username = builder.getUsername();
        password = builder.getPassword();
        deviceId = builder.getDeviceId();
        deviceToken = builder.getDeviceToken();
    }

    /**
     * Any exception while encoding is caught and logged, and the method returns null instead of a
     * partial map.
     */
    @Nullable
    public Map<String, String> toParams() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("username", StringUtil.encode(username));
            params.put("password", StringUtil.encode(password));
            // The key is spelled "deviceID" even though the field is deviceId.
            params.put("deviceID", StringUtil.encode(deviceId));
            params.put("deviceToken", StringUtil.encode(deviceToken));
            // platformID does not depend on any field. It is the same fixed value for every login.
            params.put("platformID", StringUtil.encode("4"));
            return params;
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    /**
     * Each setter returns this so calls can be chained, as in new
     * Builder().setUsername(u).setPassword(p).build(). A field that is never set stays null.
     */
    public static class Builder {
        private String username;
        private String password;
        private String deviceId;
        private String deviceToken;

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
            return this;
        }

        public LoginRequest build() {
            return new LoginRequest(this);
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceToken() {
            return deviceToken;
        }
    }
}
