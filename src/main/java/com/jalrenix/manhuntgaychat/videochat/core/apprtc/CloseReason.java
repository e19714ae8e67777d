/*
 * Turns a close-reason string into a CloseReason: "userOffline", "userBusy" and "declined" map to
 * their constants, any other string maps to SOCKET_CLOSED, and null throws NullPointerException.
 */
package com.jalrenix.manhuntgaychat.videochat.core.apprtc;

public enum CloseReason {
    SOCKET_CLOSED, DECLINE, BUSY, USER_OFFLINE;

    public static CloseReason fromWireName(String reason) {
        switch (reason) {
            case "userOffline":
                return USER_OFFLINE;
            case "userBusy":
                return BUSY;
            case "declined":
                return DECLINE;
            default:
                return SOCKET_CLOSED;
        }
    }
}
