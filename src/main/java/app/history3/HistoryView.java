/*
 * Screen contract for transaction history. It combines title, loading, error, message and
 * navigation roles with an ItemPresenter for TransactionHistoryItem, toggles an empty state, and
 * receives two LiveData lists of TransactionHistoryItem to observe, one for items and one for
 * totals.
 */
package app.history3;

import androidx.lifecycle.LiveData;

import app.transaction.history.TransactionHistoryItem;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

import java.util.List;

import listeners.ItemPresenter;

public interface HistoryView extends TitleView, LoadingView, ErrorView, MessageView, Navigator, ItemPresenter<TransactionHistoryItem> {

    void showEmptyState(boolean value);

    void observeItems(LiveData<List<TransactionHistoryItem>> items);
    void observeTotals(LiveData<List<TransactionHistoryItem>> totals);
}
