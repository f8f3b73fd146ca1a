/*
 * Receives the transaction re-read by retryValidation's non-validation path. The new record is
 * stored in the local database, then rendered by showTransaction over the current screen. A
 * failure only dismisses the loading dialog, with no message.
 */
package com.gallaren.sekeh.transaction;

import com.gallaren.sekeh.model.ExceptionModel;

import app.callback3.ApiCallback;
import app.dao.AppDatabaseHolder;
import app.transaction.history.TransactionHistoryItem;

class TransactionCallback implements ApiCallback<TransactionHistoryItem> {
    final ShowDetailHistoryActivity activity;

    TransactionCallback(ShowDetailHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TransactionHistoryItem result) {
        activity.loadingDialog.dismiss();
        // Saved before it is shown, so the stored record is updated even if rendering throws.
        AppDatabaseHolder.getDatabase().getTransactionDao().insert(result);
        activity.showTransaction(result);
    }

    @Override
    public void onFailed(ExceptionModel exceptionModel, Object... args) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onStart() {
        activity.loadingDialog.show();

    }
}
