/*
 * Loads, refreshes, filters and deletes transaction history for a HistoryView, using the static
 * calls on TransactionHistoryLoader and reporting back through view callbacks. Building it sets
 * the title and starts a normal load at once. The forceUpdate flag chooses the path: a normal load
 * uses the wait dialog and onTransactionsLoaded, while a refresh uses the swipe spinner and
 * observeTotals. Deletions follow the refresh path; filtering reads cached data and passes it to
 * observeItems.
 */
package com.gallaren.sekeh.activities.history.transactions;

import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallaren.sekeh.model.ExceptionModel;

import java.util.List;

import listeners.LoadCallback;

import app.history3.HistoryListView;
import app.history3.HistoryView;
import app.transaction.history.TransactionHistoryItem;

public class TransactionHistoryPresenter implements HistoryListView {

    private final HistoryView view;

    /**
     * The view must already be able to handle showWait and setTitle when this runs, because the
     * first load starts here.
     */
    TransactionHistoryPresenter(HistoryView view) {


        this.view = view;

        this.view.setTitle("سوابق تراکنش ها");
        loadHistory(false);
    }

    /**
     * For example, a pull-to-refresh calls this with true, so the spinner starts, the new data
     * goes to observeTotals, and the spinner stops.
     */
    private void loadHistory(boolean forceUpdate) {
        TransactionHistoryLoader.Companion.fetchTransactions(new LoadCallback<List<TransactionHistoryItem>>() {
            @Override
            public void onStart() {
                if (forceUpdate)
                    view.showEmptyState(true);
                else
                    view.showWait();
            }

            @Override
            public void onSuccess(LiveData<List<TransactionHistoryItem>> args) {

                if (forceUpdate) {
                    view.observeTotals(args);
                    view.showEmptyState(false);
                } else {
                    view.onTransactionsLoaded(args);
                    view.dismissWait();
                }

            }

            @Override
            public void onError(ExceptionModel exceptionModel) {

                if (forceUpdate)
                    view.showEmptyState(false);
                else
                    view.dismissWait();
                // A null retry callback is passed, so the error dialog is given nothing to rerun.
                view.showError(exceptionModel, null);

            }
        });
    }

    private void refresh() {
        loadHistory(true);
    }

    /**
     * Uses the cached transactions rather than a new fetch, bracketed by the wait dialog.
     */
    @Override
    public void showFilter() {
        TransactionHistoryLoader.Companion.loadCachedTransactions(new LoadCallback<List<TransactionHistoryItem>>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(LiveData<List<TransactionHistoryItem>> args) {

                view.dismissWait();
                view.observeItems(args);

            }

            @Override
            public void onError(ExceptionModel exceptionModel) {

                view.dismissWait();
                view.showError(exceptionModel, null);

            }
        });
    }

    @Override
    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        // A method reference, so each swipe calls refresh and forces an update.
        return this::refresh;
    }

    @Override
    public void removeByIds(long... args) {

        // The ids are passed through to the loader; the returned list replaces the view's items
        // through observeTotals.
        TransactionHistoryLoader.Companion.deleteItems(new LoadCallback<List<TransactionHistoryItem>>() {
            @Override
            public void onStart() {
                view.showEmptyState(true);
            }

            @Override
            public void onSuccess(LiveData<List<TransactionHistoryItem>> args) {

                view.observeTotals(args);
                view.showEmptyState(false);

            }

            @Override
            public void onError(ExceptionModel exceptionModel) {

                view.showEmptyState(false);
                view.showError(exceptionModel, null);

            }
        }, args);
    }
}
