/*
 * Actions on the bus trip screen: open the filter, step through days, or open a trip's ticket.
 */
package app.busticket;

import com.gallaren.sekeh.activities.ticket.bus.models.BusTrip;

public interface BusTicketActions {

    void showFilter();

    void showPreviousDay();

    void showNextDay();

    void showTicket(BusTrip busTrip);
}
