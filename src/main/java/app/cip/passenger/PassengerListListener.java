/*
 * Receives the passenger sub-services once the list is ready.
 */
package app.cip.passenger;

import java.util.ArrayList;

import app.cip.model.CipSubService;

public interface PassengerListListener {

    void onPassengersReady(ArrayList<CipSubService> services);

}
