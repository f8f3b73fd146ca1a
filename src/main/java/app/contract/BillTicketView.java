/*
 * View contract for a bill ticket screen. It combines the title, loading, error, message, item
 * list, navigation and context roles from its parent interfaces. It adds a total with a ticket
 * count, details for one ticket, and the hosting activity.
 */
package app.contract;

import com.gallaren.sekeh.activities.bill.history.ContextProvider;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.ticket.airplane.models.Passenger2;

public interface BillTicketView extends TitleView, LoadingView, ErrorView, MessageView,
        ItemListView, Navigator, ContextProvider {

    /**
     * The ticket count is shown in the label beside the amount text.
     */
    void showTotalAmount(String amount, int count);

    void showTicketDetails(Passenger2 ticket);

    /**
     * Returns the concrete AppCompatActivity, giving callers activity-level access beyond the
     * inherited interfaces.
     */
    androidx.appcompat.app.AppCompatActivity getActivity();
}
