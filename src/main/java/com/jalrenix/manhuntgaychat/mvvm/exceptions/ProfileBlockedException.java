/*
 * Checked exception whose message comes from the API_Error_Profile_Blocked string resource, read
 * via App.getResString when constructed.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

public class ProfileBlockedException extends Exception{
    public ProfileBlockedException() {
        super(App.getResString(R.string.API_Error_Profile_Blocked));
    }
}
