/*
 * A single callback that receives the chosen BusTicketResponse, implemented by BusTicketPresenter.
 */
package bus.ticket.view;

import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketResponse;

public interface BusTicketCallback {
    void onTicketChosen(BusTicketResponse ticket);
}
