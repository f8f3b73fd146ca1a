/*
 * Loads the transaction list for a BillHistoryContract view: the constructor starts the first
 * fetch, and refresh repeats it. Each fetch shows the wait indicator. On success it hides the
 * indicator and passes the list to showItems; on failure it hides the indicator and reports the
 * error with no retry action.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.list.fragments.transaction;

import com.gallaren.sekeh.activities.wallet.ixmevan.models.Transaction;
import com.gallaren.sekeh.model.ExceptionModel;

import java.util.List;

import app.billhistory2.BillHistoryContract;
import app.billhistory2.TransactionListActions;
import app.callback3.ApiCallback;
import ixmevan.api.IxmevanContractApi;

public class TransactionListPresenter implements TransactionListActions {

    private BillHistoryContract view;

    TransactionListPresenter(BillHistoryContract view) {
        this.view = view;
        // The fetch begins during construction, so the view must already accept showWait at that
        // point.
        this.loadTransactions(view);
    }

    private void loadTransactions(BillHistoryContract view) {
        IxmevanContractApi.getTransactions(new ApiCallback<List<Transaction>>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(List<Transaction> commandResult) {
                view.dismissWait();
                view.showItems(commandResult);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... errorBody) {
                view.dismissWait();
                view.showError(exceptionModel, null);
            }
        });
    }

    @Override
    public void refresh() {
        loadTransactions(view);
    }
}
