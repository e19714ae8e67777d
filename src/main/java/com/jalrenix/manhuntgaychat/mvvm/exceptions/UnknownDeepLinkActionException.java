/*
 * Checked exception whose message is always the fixed English text below.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

public class UnknownDeepLinkActionException extends Exception {
    public UnknownDeepLinkActionException() {
        super("Unknown deep link action");
    }
}
