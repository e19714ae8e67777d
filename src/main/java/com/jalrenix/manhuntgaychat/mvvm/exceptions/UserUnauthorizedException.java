/*
 * Checked exception whose message comes from the UserUnauthorized string resource, read via
 * App.getResString when constructed.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

public class UserUnauthorizedException extends Exception {
    public UserUnauthorizedException() {
        super(App.getResString(R.string.UserUnauthorized));
    }
}
