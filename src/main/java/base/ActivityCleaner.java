package base;

import io.reactivex.disposables.Disposable;

/**
 * Holds the subscription of the request a screen's static request helper started last, so that
 * it can be disposed when its result is delivered or the screen goes away.
 */
public class ActivityCleaner {

    public static Disposable disposable;

    /**
     * Disposes the last request's subscription, if any, and forgets it.
     */
    public static void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
