/*
 * AbstractNetworkException subtype whose default message is the IllegalServerAnswer string
 * resource; the second constructor takes a custom message.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

public class IllegalResponseException extends AbstractNetworkException {
    public IllegalResponseException() {
        super(App.getResString(R.string.IllegalServerAnswer));
    }

    public IllegalResponseException(String message) {
        super(message);
    }
}
