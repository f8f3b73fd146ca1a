/*
 * A one-method generic callback that delivers a single result of type T.
 */
package app.cip;

public interface ResultCallback<T> {
    void onResult(T data);
}
