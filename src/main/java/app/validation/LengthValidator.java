/*
 * Length check that throws itself when text falls outside the configured bounds; -1 means no bound
 * on that side.
 */
package app.validation;

import android.text.TextUtils;
import androidx.annotation.StringRes;

public class LengthValidator extends ValidationException {
    private int minLength = -1;
    private int maxLength = -1;

    /**
     * The message comes from a string resource; the empty text message is only a placeholder.
     */
    public LengthValidator(@StringRes int resId) {
        super("");
        setMessageResId(resId);
    }

    public LengthValidator() {

    }

    public LengthValidator(String message) {
        super(message);
    }


    @Override
    public boolean validate(String text) throws ValidationException {
        // Null or empty text returns false instead of throwing.
        if (TextUtils.isEmpty(text))
            return false;
        // With only a minimum, text passes at or above it; with only a maximum, at or below it;
        // with both, it needs both. With neither set, valid stays false and it throws. Example:
        // range 3..5 passes abc and fails ab and abcdef.
        boolean valid = false;
        if (minLength != -1 && text.length() >= minLength)
            valid = true;
        if (maxLength != -1 && minLength == -1)
            valid = text.length() <= maxLength;
        if (maxLength != -1 && minLength != -1)
            valid = valid && text.length() <= maxLength;

        if (!valid)
            throw this;
        return true;
    }


    public LengthValidator setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public LengthValidator setMinLength(int minLength) {
        this.minLength = minLength;
        return this;
    }

    public LengthValidator setLengthRange(int min, int max) {
        this.maxLength = max;
        this.minLength = min;
        return this;
    }
}
