/*
 * Checked exception that defaults to the EmailAlreadyExist string resource read via
 * App.getResString, or takes a caller-supplied message instead.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

public class EmailUnavailableException extends Exception {
    public EmailUnavailableException() {
        super(App.getResString(R.string.EmailAlreadyExist));
    }

    public EmailUnavailableException(String message) {
        super(message);
    }
}
