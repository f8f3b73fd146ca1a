/*
 * Throws itself when text is null, empty, or does not match the whole pattern, since matches()
 * requires a full match.
 */
package app.validation;

import android.text.TextUtils;

import java.util.regex.Pattern;
import androidx.annotation.StringRes;

public class NonEmptyRegexValidator extends ValidationException {

    private Pattern pattern;

    public NonEmptyRegexValidator(@StringRes int resId) {
        super("");
        setMessageResId(resId);
    }

    public NonEmptyRegexValidator(String message) {
        super(message);
    }


    @Override
    public boolean validate(String text) throws ValidationException {
        if (TextUtils.isEmpty(text) || !pattern.matcher(text).matches())
            throw this;
        return true;
    }

    /**
     * Compiles the pattern once for reuse. It must be set before validate is called on non-empty
     * text, because pattern starts null.
     */
    public NonEmptyRegexValidator setPattern(String pattern) {
        this.pattern = Pattern.compile(pattern);
        return this;
    }
}
