/*
 * Presenter contract for choosing a passenger for a bus trip: loading saved passengers, opening
 * the add screen, forwarding a selection and sending the seat reservation.
 */
package app.ticket.bus;

import com.gallaren.sekeh.activities.ticket.bus.models.BusTripDetail;
import com.gallaren.sekeh.activities.ticket.bus.models.Passenger2;
import com.gallaren.sekeh.utils.AppStorage;

import java.util.List;

public interface BusPassengerPresenter {
    void openPassengerAdd();

    void loadPassengers(AppStorage appStorage);

    void showPassenger(Passenger2 passenger);

    void reserveBus(BusTripDetail tripDetail, Passenger2 passenger, List<Integer> selectedSeatItemList);
}
