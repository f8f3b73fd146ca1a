/*
 * Checked exception whose public constructors reject a null or empty detail message through
 * Preconditions.checkNotEmpty before passing it to Exception.
 */
package components;

import com.google.android.gms.common.internal.Preconditions;

public class ValidatedException extends Exception {
    /**
     * This deprecated constructor skips that message check.
     */
    @Deprecated
    protected ValidatedException() {
    }

    public ValidatedException(String message) {
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"));
    }

    public ValidatedException(String message, Throwable cause) {
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"), cause);
    }
}
