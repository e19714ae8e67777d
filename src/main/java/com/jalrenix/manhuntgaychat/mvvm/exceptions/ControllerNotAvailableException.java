/*
 * Checked exception whose message is always the fixed English text below.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

public class ControllerNotAvailableException extends Exception {
    public ControllerNotAvailableException() {
        super("Controller not available");
    }
}
