/*
 * Checked exception whose message is always the fixed English text below.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

public class UnknownDeepLinkFormatException extends Exception {
    public UnknownDeepLinkFormatException() {
        super("Unknown deep link format");
    }
}
