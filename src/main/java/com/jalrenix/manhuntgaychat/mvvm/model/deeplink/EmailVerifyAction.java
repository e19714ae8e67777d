/*
 * Deep-link action for email verification, holding the email and code taken from the second and
 * third link segments.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.deeplink;

public class EmailVerifyAction extends BaseDeepLinkAction {
    private String email;
    private String code;

    public EmailVerifyAction(DEEP_LINK_ACTION_TYPE actionType, String email, String code) {
        super(actionType);
        this.email = email;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }
}
