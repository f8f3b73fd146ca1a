package app.insurance.vehicle;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

/**
 * Request parameters for the vehicle inquiry. Setters return this so calls can be chained.
 */
public class VehicleInfoParams extends CommandParamsModel  {

    @sg.b_2("chassisNumber")
    private String chassisNumber;

    @sg.b_2("individual")
    // true: شخص حقیقی
    // false: شخص حقوقی
    private boolean individual;

    @sg.b_2("kilometerNumber")
    private String kilometerNumber;

    /**
     * Only kilometerNumber has a getter; the other fields can only be set.
     */
    public String getKilometerNumber() {
        return kilometerNumber;
    }

    public VehicleInfoParams setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
        return this;
    }

    public VehicleInfoParams setIndividual(boolean individual) {
        this.individual = individual;
        return this;
    }

    public VehicleInfoParams setKilometerNumber(String kilometerNumber) {
        this.kilometerNumber = kilometerNumber;
        return this;
    }
}
