/*
 * Checked exception with no fields or message of its own.
 */
package app.validation;

public class ValidationFailure extends Exception {

}
