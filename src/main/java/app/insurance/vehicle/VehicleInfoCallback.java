/*
 * Callback for a vehicle-info step: a confirmation, and a chosen vehicle's car name, company name
 * and code.
 */
package app.insurance.vehicle;

public interface VehicleInfoCallback {
    void onConfirm();

    void onVehicleSelected(String carName, String companyName, String carCode);
}
