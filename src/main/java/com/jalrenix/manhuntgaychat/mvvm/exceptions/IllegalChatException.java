/*
 * AbstractNetworkException subtype whose default message is the IllegalChatOperation string
 * resource; the second constructor takes a custom message.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

public class IllegalChatException extends AbstractNetworkException {
    public IllegalChatException() {
        super(App.getResString(R.string.IllegalChatOperation));
    }

    public IllegalChatException(String message) {
        super(message);
    }
}
