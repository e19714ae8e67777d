/*
 * Checked exception with a fixed English default message, or a message the caller passes in.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

public class IllegalDeepLinkException extends Exception {
    public IllegalDeepLinkException() {
        super("Illegal deep link action");
    }

    public IllegalDeepLinkException(String message) {
        super(message);
    }
}
