/*
 * Checked exception whose message comes from the UnavailableAction string resource, read via
 * App.getResString when constructed.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

public class ViewModelNotAvailableException extends Exception {
    public ViewModelNotAvailableException() {
        super(App.getResString(R.string.UnavailableAction));
    }
}
