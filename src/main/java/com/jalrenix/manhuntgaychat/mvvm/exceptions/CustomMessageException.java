/*
 * Checked exception that carries whatever message the caller supplies, unchanged.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

public class CustomMessageException extends Exception {
    public CustomMessageException(String message) {
        super(message);
    }
}
