/*
 * Runs a vehicle info lookup through ApiCaller and sends the outcome to the CarInfoInteractor
 * callback. On success it copies the kilometer count and tracking code from the request into the
 * response, so the next screen gets them without another call.
 */
package com.gallaren.sekeh.activities.emdadkhodro.carinfo;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;

import app.callback3.ApiCallback;
import app.insurance.vehicle.CarInsuranceResponse;
import app.insurance.vehicle.VehicleInfoParams;

import network.ApiCaller;

public class CarInfoInteractorImpl implements CarInfoInteractor {
    @Override
    public void requestCarInfo(Callback callback, GenericRequestModel<VehicleInfoParams> request) {
        // A new ApiCaller is created for each request, so calls share no caller state.
        ApiCaller apiCaller = new ApiCaller<CarInsuranceResponse>();
        apiCaller.getVehicleInfo(new ApiCallback<CarInsuranceResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CarInsuranceResponse response) {
                // copy values from the request into the response
                response.setKilometerNumber(request.commandParams.getKilometerNumber());
                // The request's tracking code is stored as the response's pre-tracking code.
                response.setPreTrackingCode(request.commandParams.getTrackingCode());
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... objects) {
                // Any extra objects the API passes with the failure are dropped; only the
                // exception model goes on.
                callback.onFailure(exceptionModel);
            }
        }, request);
    }
}
