/*
 * Checked exception that wraps a ValidationResult, uses its error message as the exception
 * message, and keeps the result for callers to read back through getValidationResult. A null
 * result throws NullPointerException in the constructor, because getErrorMessage is called on it.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions;

import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;

public class ValidationException extends Exception {
    private ValidationResult validationResult;

    public ValidationException(ValidationResult result) {
        super(result.getErrorMessage());
        validationResult = result;
    }

    @Override
    public String toString() {
        return "ValidationException{" +
                "mValidationResult=" + validationResult +
                "} " + super.toString();
    }

    public ValidationResult getValidationResult() {
        return validationResult;
    }
}
