/*
 * Gathers the title, loading, message, error, navigation and item-list abilities the presenter
 * calls into one interface, with list items typed as purchased ticket entries.
 */
package app.billhistory;

import app.ticket.IsfahanPurchasedResponse;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface BillHistoryView
        extends TitleView, LoadingView, MessageView,
        ErrorView, Navigator,
        ItemListView<IsfahanPurchasedResponse> {
}
