/*
 * Pairs a LoginModel.LOGIN_RESULT outcome with the Throwable behind it, when there is one.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.common;

import com.jalrenix.manhuntgaychat.mvvm.model.main.LoginModel;

import javax.annotation.Nullable;

public class LoginResult {

    @Nullable
    private Throwable throwable;

    private LoginModel.LOGIN_RESULT result;

    public LoginResult(LoginModel.LOGIN_RESULT result) {
        // The one-argument form records an outcome without a throwable, so getThrowable returns
        // null.
        this(result, null);
    }

    public LoginResult(LoginModel.LOGIN_RESULT result, @Nullable Throwable throwable) {
        this.result = result;
        this.throwable = throwable;
    }

    @Nullable
    public Throwable getThrowable() {
        return throwable;
    }

    public LoginModel.LOGIN_RESULT getResult() {
        return result;
    }
}
