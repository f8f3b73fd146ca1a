/*
 * Validates the vehicle form and runs the car info lookup for the car info screen.
 * onVehicleSelected checks the chassis number, kilometer and ownership strings, builds a
 * VehicleInfoParams wrapped in a GenericRequestModel, shows the wait dialog and hands the request
 * to CarInfoInteractorImpl with itself as the callback. The interactor answers through onSuccess
 * or onFailure, and each of them dismisses the wait dialog before showing the response or the
 * error.
 */
package com.gallaren.sekeh.activities.emdadkhodro.carinfo;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.SimpleData;

import app.insurance.vehicle.CarInsuranceResponse;
import app.insurance.vehicle.InsuranceListener;
import app.insurance.vehicle.VehicleInfoCallback;
import app.insurance.vehicle.VehicleInfoParams;

import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class EmdadKhodroCarInfoPresenter implements VehicleInfoCallback, CarInfoInteractor.Callback {

    private CarInfoInteractor interactor;
    private InsuranceListener view;

    /**
     * Package-private; the view is held for the presenter's whole life and always gets a
     * CarInfoInteractorImpl.
     */
    EmdadKhodroCarInfoPresenter(InsuranceListener view) {
        this.view = view;
        interactor = new CarInfoInteractorImpl();
    }


    @Override
    public void onFailure(ExceptionModel exceptionModel) {
        view.dismissWait();
        view.showError(exceptionModel);
    }

    @Override
    public void onConfirm() {
        // ownership types (real person, legal person); the list is not used further
        List<SimpleData> list = new ArrayList<>();
        list.add(new SimpleData() {
            @Override
            public String getData() {
                return "حقیقی";
            }
        });
        list.add(new SimpleData() {
            @Override
            public String getData() {
                return "حقوقی";
            }
        });

    }

    @Override
    public void onSuccess(CarInsuranceResponse response) {
        view.dismissWait();
        view.showResponse(response);
    }

    @Override
    public void onVehicleSelected(String chassisNumber, String kilometerNumber, String ownership) {
        // The validators run in order and the first empty value stops the rest, so an empty
        // chassis and an empty kilometer show only the chassis message.
        try {
            new NonEmptyValidator("شماره شاسی را وارد کنید.").validate(chassisNumber);
            new NonEmptyValidator("کیلومتر را وارد کنید.").validate(kilometerNumber);
            new NonEmptyValidator("نوع مالکیت را مشخص کنید.").validate(ownership);


            VehicleInfoParams params = new VehicleInfoParams();
            params.setChassisNumber(chassisNumber);
            params.setKilometerNumber(kilometerNumber);
            // Ownership is matched by exact string; the activity always passes "حقیقی", so
            // individual is always true from that screen.
            params.setIndividual(ownership.equals("حقیقی"));

            GenericRequestModel<VehicleInfoParams> request = new GenericRequestModel<>(params);
            sendRequest(request);

        } catch (ValidationException e) {
            view.showMessage(e.getMessage());
        }
    }

    /**
     * Shows the wait dialog before sending; the interactor callback is the only place it is
     * dismissed.
     */
    public void sendRequest(GenericRequestModel<VehicleInfoParams> request) {
        view.showWait();
        interactor.requestCarInfo(this, request);
    }
}
