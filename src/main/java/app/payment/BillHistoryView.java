/*
 * Screen contract for bill history, combining title, loading, error, message, navigation and
 * context roles with bill-specific display calls.
 */
package app.payment;

import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.ContextProvider;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;

public interface BillHistoryView extends TitleView, LoadingView, ErrorView, MessageView, Navigator, ContextProvider {
    /**
     * All four values, including dates and types, arrive as strings, so the view only displays
     * them.
     */
    void showBillInfo(String description, String startDate, String endDate, String types);

    void showMessage(String message);

    void hideProgress();
}
