/*
 * IOException base for network failures; its no-argument form builds the message from the
 * NetworkError string resource via App.getResString.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

import java.io.IOException;

public abstract class AbstractNetworkException extends IOException {
    public AbstractNetworkException() {
        super(App.getResString(R.string.NetworkError));
    }

    public AbstractNetworkException(String message) {
        super(message);
    }
}
