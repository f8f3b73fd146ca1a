/*
 * Gson-mapped command params for a vehicle information request, carrying a chassis number, a
 * kilometer reading and the individual flag; setters return this for chaining.
 */
package app.insurance.vehicle;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

public class VehicleInfoParams extends CommandParamsModel  {

    @com.google.gson.annotations.SerializedName("chassisNumber")
    private String chassisNumber;

    /**
     * A primitive, so if setIndividual is never called it stays false and is serialized as false
     * rather than omitted.
     */
    @com.google.gson.annotations.SerializedName("individual")
    // true: شخص حقیقی
    // false: شخص حقوقی
    private boolean individual;

    @com.google.gson.annotations.SerializedName("kilometerNumber")
    private String kilometerNumber;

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
