package com.gallaren.sekeh.activities.bill.history;

import com.gallaren.sekeh.model.ExceptionModel;

/**
 * Shows an error and offers a retry action that repeats the failed step.
 */
public interface ErrorView {
    void showError(ExceptionModel exception, Runnable retry);
}
