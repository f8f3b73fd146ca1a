/*
 * Validator that rejects every input by returning false without throwing, so validate never raises
 * its message.
 */
package app.validation;

public class AlwaysFailValidator extends ValidationException {
    public AlwaysFailValidator(String message) {
        super(message);
    }

    @Override
    public boolean validate(String text) throws ValidationException {
        return false;
    }

}
