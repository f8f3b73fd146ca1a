/*
 * Callbacks reporting a selected index, and a chosen ticket with its travel type, passenger and
 * seat numbers.
 */
package app.bill.callbacks;

import com.gallaren.sekeh.activities.ticket.bus.models.Passenger2;

import java.util.List;

public interface TicketBusListener {
    void onIndexSelected(int index);

    void onTicketSelected(String travelType, Passenger2 toAirportPassengers, List<Integer> numSeat);
}
