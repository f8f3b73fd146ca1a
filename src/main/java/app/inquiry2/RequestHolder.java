/*
 * Holds the one Disposable shared by all inquiry requests and cancels it on demand.
 */
package app.inquiry2;

public class RequestHolder {
    protected static io.reactivex.disposables.Disposable disposable;

    public static void disposeRequest() {
        // Does nothing if no request was ever subscribed or the current one has already been
        // disposed.
        if (disposable == null || disposable.isDisposed()) {
            return;
        }
        disposable.dispose();
    }
}
