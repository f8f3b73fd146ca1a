/*
 * Callbacks for a bus seat picker: the chosen trip and seat numbers, and changes to the passenger
 * count.
 */
package ticket.bus;

import com.gallaren.sekeh.activities.ticket.bus.models.BusTripDetail;

import java.util.List;

public interface BusSeatListener {
    void onSeatsSelected(BusTripDetail selectedBus, List<Integer> selectedSeats);

    void onPassengerCountChanged(int count);
}
