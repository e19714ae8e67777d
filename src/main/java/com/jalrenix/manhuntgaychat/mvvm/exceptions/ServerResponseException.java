/*
 * Checked exception carrying a caller-supplied message; it is not an AbstractNetworkException.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

public class ServerResponseException extends Exception {
    public ServerResponseException(String message) {
        super(message);
    }
}
