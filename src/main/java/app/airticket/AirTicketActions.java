/*
 * Declares the user actions of the flight-search screen: picking airports and dates, setting trip
 * type and passenger counts, handling picker results, and starting the search.
 */
package app.airticket;

import android.content.Intent;

import com.gallaren.sekeh.activities.ticket.airplane.models.TripType;
import com.gallaren.sekeh.model.enumerate.PassengerType;

public interface AirTicketActions {
    void onPickerResult(int requestCode, Intent data);


    void searchFlights();

    void pickDepartureDate();

    void pickOrigin();

    void pickReturnDate();

    void setTripType(TripType tripType);

    void changePassengerCount(boolean add, PassengerType type);

    void pickDestination();
}
