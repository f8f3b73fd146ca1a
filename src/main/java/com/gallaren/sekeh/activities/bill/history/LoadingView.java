package com.gallaren.sekeh.activities.bill.history;

/**
 * Shows and hides a wait indicator around long-running work.
 */
public interface LoadingView {
    void showWait();

    void dismissWait();
}
