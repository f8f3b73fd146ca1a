/*
 * Generic callback invoked with a result of type T on success.
 */
package app.main;

public interface SuccessCallback<T> {
    void onSuccess(T result);
}
