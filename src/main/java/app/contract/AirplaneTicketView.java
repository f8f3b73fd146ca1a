package app.contract;

import android.content.Intent;

import com.gallaren.sekeh.activities.ticket.airplane.models.Passenger2;

import java.util.List;

/**
 * Contract of the passenger selection presenter: booking, adding a passenger, the selection, saved
 * passengers, the total price and forwarded activity results.
 */
public interface AirplaneTicketView {
    void bookSelectedPassengers();

    void openAddPassenger();

    void setSelectedPassengers(List<Passenger2> passengers);

    void loadSavedPassengers();

    void showTotalPrice(long priceSum);

    void handleActivityResult(int request, Intent data);
}
