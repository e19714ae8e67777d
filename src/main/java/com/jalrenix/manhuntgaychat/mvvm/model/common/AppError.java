/*
 * Describes a failure for the user: a TYPE category, an optional title and message, an optional
 * Throwable cause and an error code. Every constructor chains into the five-argument one, and each
 * shown path passes -1 as the code. The static factories fill the title and message from app
 * string resources. getMessage substitutes default text when no message was given.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class AppError {

    @NonNull
    private TYPE type = TYPE.UNKNOWN;

    @Nullable
    private String message;

    @Nullable
    private String title;

    private int errorCode;

    @Nullable
    private Throwable cause;

    public AppError(@NonNull TYPE type) {
        // Leaves title, message and cause null, so getMessage returns the default text.
        this(type, null, null, null, -1);
    }

    public static AppError createNetworkError(Throwable cause) {
        String title = App.getResString(R.string.NetworkError);
        // With a cause, that cause's own message is used. It may itself be null, in which case
        // getMessage falls back.
        String message = cause == null ? App.getResString(R.string.IllegalServerAnswer) : cause.getMessage();
        return new AppError(TYPE.NETWORK, title, message, cause);
    }

    public AppError(@Nullable String message) {
        // Resolves to the (TYPE, title, message) overload, so the text becomes the message and the
        // title stays null.
        this(TYPE.UNKNOWN, null, message);
    }

    public AppError(@Nullable Throwable cause) {
        // Resolves to the (TYPE, message, cause) overload with a null message, so the cause is
        // kept but no text is set.
        this(TYPE.UNKNOWN, null, cause);
    }

    public AppError(TYPE type, @Nullable String title, @Nullable String message) {
        this(type, title, message, null, -1);
    }

    public AppError(TYPE type, @Nullable String message) {
        this(type, null, message);
    }

    public AppError(TYPE type, @Nullable Throwable cause) {
        this(type, null, cause);
    }

    public AppError(TYPE type, @Nullable String message, @Nullable Throwable cause) {
        this(type, null, message, cause, -1);
    }

    public AppError(@NonNull TYPE type, @Nullable String title, @Nullable String message, @Nullable Throwable cause) {
        this(type, title, message, cause, -1);
    }

    public AppError(@NonNull TYPE type, @Nullable String title, @Nullable String message, @Nullable Throwable cause, int errorCode) {
        this.type = type;
        this.message = message;
        this.title = title;
        this.cause = cause;
        this.errorCode = errorCode;
    }

    public static AppError createLocationError() {
        return new AppError(TYPE.LOCATION);
    }

    /**
     * A picked or taken image that cannot be read or sent.
     */
    public static AppError createImageError() {
        return new AppError(TYPE.UNKNOWN, App.getDefaultErrorTitle(), App.getResString(R.string.alert_erorr_open_image));
    }

    /**
     * The account has no email address to act on.
     */
    public static AppError missingEmail() {
        // The title names the field that failed and the message gives the rule, in place of the
        // generic error heading.
        return new AppError(TYPE.VALIDATION, App.getResString(R.string.Email), App.getResString(R.string.ThisFieldIsRequired));
    }

    public static AppError createUnknownError() {
        return new AppError(TYPE.UNKNOWN, App.getDefaultErrorTitle(), App.getDefaultErrorMessage(), null);
    }

    public static AppError createUnknownErrorWithCause(Throwable cause) {
        return new AppError(TYPE.UNKNOWN, App.getDefaultErrorTitle(), App.getDefaultErrorMessage(), cause);
    }

    public String getMessage() {
        // Never returns null. A missing message falls back to StringUtil.DEFAULT_MESSAGE.
        return message == null ? StringUtil.DEFAULT_MESSAGE : message;
    }

    @Nullable
    public Throwable getCause() {
        return cause;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @NonNull
    public TYPE getType() {
        return type;
    }

    public enum TYPE {
        UNKNOWN,
        NETWORK,
        DATABASE,
        VALIDATION,
        LOCATION,
        NOT_AUTH,
        BEHAVIOR,
        FORGOT,
        PERMISSION
    }

}
