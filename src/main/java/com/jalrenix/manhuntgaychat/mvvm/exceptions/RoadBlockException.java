/*
 * AbstractNetworkException subtype whose only constructor uses the IllegalOperation string
 * resource as its message.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

public class RoadBlockException extends AbstractNetworkException {
    public RoadBlockException() {
        super(App.getResString(R.string.IllegalOperation));
    }
}
