/*
 * Checked exception whose message comes from the DataNotFound string resource, read via
 * App.getResString when constructed.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

public class DataNotFoundException extends Exception {
    public DataNotFoundException() {
        super(App.getResString(R.string.DataNotFound));
    }
}
