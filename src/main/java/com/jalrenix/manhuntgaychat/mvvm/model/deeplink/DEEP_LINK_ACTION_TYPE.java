/*
 * Enumerates the deep-link actions, each with a numeric code, the token that starts a decoded
 * link, and whether it needs a signed-in user.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.deeplink;

import androidx.annotation.Nullable;

public enum DEEP_LINK_ACTION_TYPE {
    EMAIL_VERIFY(0, "emlvrf", true),
    PASSWORD_UPDATE(1, "psupd", false);

    private final int code;
    private final String value;
    private final boolean authRequired;

    DEEP_LINK_ACTION_TYPE(int code, String value, boolean authRequired) {
        this.code = code;
        this.value = value;
        this.authRequired = authRequired;
    }


    /**
     * Compares each constant's token to the argument in turn and returns null when none matches,
     * including for a null argument, since equals(null) is false.
     */
    @Nullable
    public static DEEP_LINK_ACTION_TYPE fromValue(String value) {
        for (DEEP_LINK_ACTION_TYPE v : values()) {
            if (v.getValue()
                    .equals(value)) {
                return v;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public boolean isAuthRequired() {
        return authRequired;
    }
}
