/*
 * Validator whose check is supplied as a callback. validate always returns false, while
 * validateWith runs the block and throws this instance when the block returns false.
 */
package app.validation;

public class CallbackValidator extends ValidationException {
    public CallbackValidator(String message) {
        super(message);
    }

    public interface ValidationBlock {
        boolean run() throws ValidationException;
    }

    @Override
    public boolean validate(String text) throws ValidationException {
        return false;
    }

    public boolean validateWith(ValidationBlock callback) throws ValidationException {
        if (!callback.run())
            throw this;
        return true;
    }

}
