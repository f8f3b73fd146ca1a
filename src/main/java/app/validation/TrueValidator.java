/*
 * Validator for a boolean condition. requireTrue throws this instance when the value is false,
 * while validate ignores its text and always returns false.
 */
package app.validation;

import androidx.annotation.StringRes;

public class TrueValidator extends ValidationException {


    public TrueValidator(@StringRes int resId) {
        super("");
        setMessageResId(resId);
    }

    public TrueValidator(String message) {
        super(message);
    }


    @Override
    public boolean validate(String text) {
        return false;
    }

    public boolean requireTrue(boolean value) throws ValidationException {
        if (!value) {
            throw this;
        }
        return true;
    }


}
