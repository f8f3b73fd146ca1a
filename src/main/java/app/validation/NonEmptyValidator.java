/*
 * Throws itself for null or empty text and returns true otherwise. Whitespace-only text passes,
 * since only the length is checked.
 */
package app.validation;

import android.text.TextUtils;
import androidx.annotation.StringRes;

public class NonEmptyValidator extends ValidationException {


    public NonEmptyValidator(@StringRes int resId) {
        super("");
        setMessageResId(resId);
    }

    public NonEmptyValidator() {

    }

    public NonEmptyValidator(String message) {
        super(message);
    }


    @Override
    public boolean validate(String text) throws ValidationException {
        if (text == null || text.isEmpty() || TextUtils.isEmpty(text))
            throw this;
        return true;
    }


}
