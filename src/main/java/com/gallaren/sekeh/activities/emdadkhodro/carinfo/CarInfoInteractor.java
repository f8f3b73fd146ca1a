/*
 * Declares how a vehicle lookup is requested with a wrapped VehicleInfoParams and how its single
 * result comes back through a Callback.
 */
package com.gallaren.sekeh.activities.emdadkhodro.carinfo;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;

import app.insurance.vehicle.CarInsuranceResponse;
import app.insurance.vehicle.VehicleInfoParams;

public interface CarInfoInteractor {

    /**
     * Exactly one of these methods is called for each request.
     */
    interface Callback {
        void onSuccess(CarInsuranceResponse response);

        void onFailure(ExceptionModel exceptionModel);
    }

    /**
     * Returns at once; the outcome arrives later through the callback.
     */
    void requestCarInfo(Callback callback, GenericRequestModel<VehicleInfoParams> request);
}
