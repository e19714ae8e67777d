/*
 * AbstractNetworkException subtype that only takes a caller-supplied message.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

public class IllegalSearchException extends AbstractNetworkException {
    public IllegalSearchException(String message) {
        super(message);
    }
}
