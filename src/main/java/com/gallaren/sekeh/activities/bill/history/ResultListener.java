package com.gallaren.sekeh.activities.bill.history;

import io.reactivex.disposables.Disposable;

/**
 * Receives the request's Disposable once it is subscribed.
 */
public interface ResultListener {
    void onResultReceived(Disposable reminderListener);

}
