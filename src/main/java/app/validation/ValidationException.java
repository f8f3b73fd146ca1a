/*
 * Abstract base for validators that are themselves exceptions. Each subclass throws itself from
 * its check, so the caller catches the failing validator carrying either a text message or a
 * string resource id.
 */
package app.validation;

import androidx.annotation.StringRes;

public abstract class ValidationException extends Exception {
    /**
     * Stays 0 when only a text message was given.
     */
    private int messageResId;

    public ValidationException() {

    }

    public ValidationException(String message) {
        super(message);
    }

    public int getMessageResId() {
        return messageResId;
    }

    public ValidationException setMessageResId(@StringRes int resId) {
        this.messageResId = resId;
        return this;
    }

    public abstract boolean validate(String text) throws ValidationException;
}
