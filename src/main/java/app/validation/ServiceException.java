/*
 * Checked exception that keeps its message in a public field rather than passing it to the
 * superclass.
 */
package app.validation;

public class ServiceException extends Exception {
    public String message;

    public ServiceException(String message) {
        this.message = message;
    }
}
