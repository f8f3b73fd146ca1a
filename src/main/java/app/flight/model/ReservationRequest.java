/*
 * Command parameters for a reservation, set through setters and serialized by Gson under the
 * annotated names: flight info, main passenger, passenger ages, sub-services, suite schedule,
 * description and location id. Only the main passenger can be read back. Fields left unset stay
 * null, and Gson leaves null fields out by default.
 */
package app.flight.model;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import app.cip.FlightInfo;
import app.cip.PassengerInfo;
import app.cip.model.CipSubService;
import passengers.PassengerAge;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReservationRequest extends CommandParamsModel {



    @SerializedName("flightInfo")
    private FlightInfo flightInfo;



    @SerializedName("mainPassenger")
    private PassengerInfo mainPassenger;
    @SerializedName("passengers")
    private ArrayList<PassengerAge> passengers;



    public PassengerInfo getMainPassenger() {
        return mainPassenger;
    }

    @SerializedName("subServices")
    private ArrayList<CipSubService> subServices;

    /**
     * Keeps the caller's list reference, so later changes to that list show up in the serialized
     * request.
     */
    public void setSubServices(ArrayList<CipSubService> subServices) {
        this.subServices = subServices;
    }

    @SerializedName("suite")
    private SuiteSchedule suite;
    public void setSuite(SuiteSchedule suite) {
        this.suite = suite;
    }

    @SerializedName("desc")
    private String description;

    @SerializedName("locationId")
    private String locationId;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlightInfo(FlightInfo flightInfo) {
        this.flightInfo = flightInfo;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setMainPassenger(PassengerInfo mainPassenger) {
        this.mainPassenger = mainPassenger;
    }

    public void setPassengers(ArrayList<PassengerAge> passengers) {
        this.passengers = passengers;
    }
}
