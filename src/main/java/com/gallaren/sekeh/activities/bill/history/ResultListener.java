package com.gallaren.sekeh.activities.bill.history;

import results.ResultHandle;

/**
 * Receives a ResultHandle once a result is available.
 */
public interface ResultListener {
    void onResultReceived(ResultHandle reminderListener);

}
