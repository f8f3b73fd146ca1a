/*
 * Throws itself unless SekehUtils.isValidSixteenDigitCard accepts the text; the whole check is
 * delegated to that helper.
 */
package app.validation;

import com.gallaren.sekeh.utils.SekehUtils;

public class NationalCodeValidator extends ValidationException {
    public NationalCodeValidator(String message) {
        super(message);
    }


    @Override
    public boolean validate(String text) throws ValidationException {
        if (!SekehUtils.isValidSixteenDigitCard(text))
            throw this;
        return true;
    }
}
