/*
 * Carries the outcome of one field check: a valid flag plus an optional title and message for
 * display. The validator helpers build it through the factory methods or the two- and
 * three-argument constructors. Callers read isValid or isInvalid before showing the text from the
 * getters, which pass the stored strings through StringUtil.prepareText. All three fields stay
 * mutable through setters after construction.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.validator;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class ValidationResult
{
    @Nullable
    private String errorTitle;
    @Nullable
    private String errorMessage;
    private boolean valid;

    /**
     * Leaves both title and message null; valid() and invalid() build their results through this
     * constructor.
     */
    public ValidationResult(boolean isValid)
    {
        valid = isValid;
    }

    public ValidationResult(boolean isValid, @Nullable String errorMessage)
    {
        valid = isValid;
        this.errorMessage = errorMessage;
    }

    public ValidationResult(boolean isValid, @Nullable String errorTitle, @Nullable String errorMessage)
    {
        valid = isValid;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
    }

    public static ValidationResult invalid()
    {
        return new ValidationResult(false);
    }

    public static ValidationResult valid()
    {
        return new ValidationResult(true);
    }

    /**
     * Returns the stored message passed through StringUtil.prepareText, so the value read back may
     * differ from the one set.
     */
    public @Nullable
    String getErrorMessage()
    {
        return StringUtil.prepareText(errorMessage);
    }

    public void setErrorMessage(@Nullable String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public @Nullable
    String getErrorTitle()
    {
        // Applies the same prepareText transformation as getErrorMessage, here to the title.
        return StringUtil.prepareText(errorTitle);
    }

    public void setErrorTitle(@Nullable String errorTitle)
    {
        this.errorTitle = errorTitle;
    }

    public boolean isInvalid()
    {
        return !isValid();
    }

    public boolean isValid()
    {
        return valid;
    }

    public void setValid(boolean valid){
        this.valid = valid;
    }

    @Override
    public String toString()
    {
        // Prints the raw stored title and message, not the prepareText versions the getters
        // return.
        return "ValidationResult{" +
                "mIsValid=" + valid +
                ", mErrorTitle='" + errorTitle + '\'' +
                ", mErrorMessage='" + errorMessage + '\'' +
                '}';
    }
}
