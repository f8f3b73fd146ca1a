/*
 * Throws itself when text does not fully match the pattern. There is no emptiness check, so an
 * empty string passes if the pattern allows it.
 */
package app.validation;

import java.util.regex.Pattern;
import androidx.annotation.StringRes;

public class RegexValidator extends ValidationException {

    private Pattern pattern;

    public RegexValidator(@StringRes int resId) {
        super("");
        setMessageResId(resId);
    }


    @Override
    public boolean validate(String text) throws ValidationException {
        if (!pattern.matcher(text).matches())
            throw this;
        return true;
    }

    /**
     * Must be called before validate, since pattern starts null.
     */
    public RegexValidator setPattern(String pattern) {
        this.pattern = Pattern.compile(pattern);
        return this;
    }
}
