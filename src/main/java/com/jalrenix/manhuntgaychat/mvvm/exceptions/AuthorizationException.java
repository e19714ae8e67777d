/*
 * Checked exception whose message comes from the AuthError string resource via App.getResString.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

public class AuthorizationException extends Exception {
    public AuthorizationException() {
        super(App.getResString(R.string.AuthError));
    }
}
