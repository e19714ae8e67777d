/*
 * Turns an incoming deep-link Uri into a typed action object. It reads the mlink query parameter,
 * Base64-decodes it as UTF-8 text, splits that on slashes, looks up the first segment as an action
 * token, and builds an EmailVerifyAction or PasswordUpdateDeepLinkAction from the next two
 * segments. A null Uri, a missing parameter, an unknown token or a wrong segment count all end in
 * UnknownDeepLinkFormatException.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.deeplink;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.jalrenix.manhuntgaychat.mvvm.exceptions.UnknownDeepLinkActionException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.UnknownDeepLinkFormatException;

import java.io.UnsupportedEncodingException;

public class DeepLinkActionFactory {

    public static BaseDeepLinkAction fromUri(Uri uri) throws UnknownDeepLinkActionException, UnknownDeepLinkFormatException, UnsupportedEncodingException {
        if (uri == null) {
            throw new UnknownDeepLinkFormatException();
        }

        String mlink = uri.getQueryParameter("mlink");
        if (TextUtils.isEmpty(mlink)) {
            throw new UnknownDeepLinkFormatException();
        }

        byte[] data = Base64.decode(mlink, Base64.DEFAULT);
        String text = new String(data, "UTF-8");
        // String.split drops trailing empty segments, so decoded text like "psupd/a/" yields two
        // parts and fails the length check below, while text of only slashes yields zero parts.
        String[] splittedData = text.split("/");
        if (splittedData.length == 0) {
            throw new UnknownDeepLinkFormatException();
        }

        DEEP_LINK_ACTION_TYPE actionType = DEEP_LINK_ACTION_TYPE.fromValue(splittedData[0]);

        if (actionType == null) {
            throw new UnknownDeepLinkFormatException();
        }

        switch (actionType) {
            case EMAIL_VERIFY:
                if (splittedData.length != 3) {
                    throw new UnknownDeepLinkFormatException();
                }

                return new EmailVerifyAction(actionType, splittedData[1], splittedData[2]);
            case PASSWORD_UPDATE:
                if (splittedData.length != 3) {
                    throw new UnknownDeepLinkFormatException();
                }

                return new PasswordUpdateDeepLinkAction(splittedData[1], splittedData[2]);
        }

        // Reached only for a type that has no case above.
        throw new UnknownDeepLinkActionException();
    }

}
