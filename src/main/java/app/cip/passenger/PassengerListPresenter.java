/*
 * Reads the CIP services response, reservation, flight and CIP info from the launching Intent and
 * shows the response's sub-services. When the passenger list is ready, it writes that list into
 * the CIP info and opens the passenger selection screen with the CIP info, flight and reservation.
 */
package app.cip.passenger;

import android.content.Intent;
import android.os.Bundle;

import com.gallaren.sekeh.activities.cip.model.pages.CipInfoModel;
import com.gallaren.sekeh.activities.cip.model.pages.FlightModel;
import com.gallaren.sekeh.activities.cip.model.pages.PassengerModel;
import com.gallaren.sekeh.activities.cip.passenger.select.SelectPassengerActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.cip.model.CipServicesResponse;
import app.cip.model.CipSubService;

public class PassengerListPresenter implements PassengerListListener {

    private final PassengerFlowView view;
    private final CipServicesResponse response;
    private final PassengerModel reserveModel;
    private final FlightModel flight;
    private final CipInfoModel cipServices;


    public PassengerListPresenter(Intent intent, PassengerFlowView view) {
        this.view = view;
        response = (CipServicesResponse) intent.getSerializableExtra("response");
        reserveModel = (PassengerModel) intent.getSerializableExtra("reserveModel");
        flight = (FlightModel) intent.getSerializableExtra("flight");
        cipServices = (CipInfoModel) intent.getSerializableExtra("cipServices");
        // Only the response is checked here; if it is missing, construction throws before anything
        // is shown. The other three extras are not checked.
        Objects.requireNonNull(response);
        view.showPassengers(response.getSubServices());
    }

    @Override
    public void onPassengersReady(ArrayList<CipSubService> services) {
        // Clearing before addAll replaces the contents, so repeated calls do not pile up entries.
        cipServices.getCipSubServices().clear();
        cipServices.getCipSubServices().addAll(services);
        Bundle bundle = new Bundle();
        // The same keys used to read the Intent extras are reused for the next screen's bundle.
        bundle.putSerializable("cipServices", cipServices);
        bundle.putSerializable("flight", flight);
        bundle.putSerializable("reserveModel", reserveModel);
        view.startActivity(SelectPassengerActivity.class, bundle);
    }

}
