/*
 * Deep-link action for a password update, carrying the username and code from the link; its type
 * is always PASSWORD_UPDATE.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.deeplink;

public class PasswordUpdateDeepLinkAction extends BaseDeepLinkAction {
    private String username;
    private String code;

    public PasswordUpdateDeepLinkAction(String username, String code) {
        super(DEEP_LINK_ACTION_TYPE.PASSWORD_UPDATE);
        this.username = username;
        this.code = code;
    }

    /**
     * Prints the username and code, then the Object.toString output, since BaseDeepLinkAction does
     * not override it.
     */
    @Override
    public String toString() {
        return "PasswordUpdateDeepLinkAction{" +
                "mUsername='" + username + '\'' +
                ", mCode='" + code + '\'' +
                "} " + super.toString();
    }

    public String getUsername() {
        return username;
    }

    public String getCode() {
        return code;
    }

}
