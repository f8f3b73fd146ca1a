/*
 * Screen contract for the bus ticket summary: it inherits title, loading, message, item-list and
 * navigation behaviour and adds two methods, one receiving the company logo value and one the
 * whole ticket.
 */
package bus.ticket.view;

import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketResponse;

public interface BusTicketView extends TitleView, LoadingView, MessageView, ItemListView, Navigator {

    void showDescription(String companyLogo);

    void showTicketDetails(BusTicketResponse ticket);
}
