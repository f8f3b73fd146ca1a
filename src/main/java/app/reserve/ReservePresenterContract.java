/*
 * Presenter operation a reservation screen invokes to submit passenger details.
 */
package app.reserve;

import com.gallaren.sekeh.activities.cip.model.pages.PassengerModel;

public interface ReservePresenterContract {
    void submitReserve(PassengerModel passengerModel);
}
