/*
 * Immutable pair of a call state and an optional message describing how a call is going.
 */
package com.jalrenix.manhuntgaychat.videochat.mvvm.model;

import androidx.annotation.Nullable;

public class CallStatus {
    public enum STATE {
        CALLING, CONNECTED, DECLINE, DISCONNECT, ERROR
    }
    private STATE state;
    @Nullable
    private String message;

    public CallStatus(STATE state) {
        // The one-argument form leaves message null, so callers of getMessage must handle null.
        this(state, null);
    }

    public CallStatus(STATE state, @Nullable String message) {
        this.state = state;
        this.message = message;
    }

    public STATE getState() {
        return state;
    }

    @Nullable
    public String getMessage() {
        return message;
    }
}
