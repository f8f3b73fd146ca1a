/*
 * View contract used by BusPassengerPresenterImpl: inherited roles show the title, wait indicator,
 * errors and the list of saved Passenger2 items, and onPassengerSelected receives the passenger
 * the presenter forwards.
 */
package app.ticket.bus;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.ticket.bus.models.Passenger2;

public interface BusPassengerView extends LoadingView, TitleView, MessageView, ErrorView, Navigator, ItemListView {

    void onPassengerSelected(Passenger2 passenger);
}
