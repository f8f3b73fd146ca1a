package cipflight;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.gallaren.sekeh.activities.cip.model.pages.FlightModel;
import com.gallaren.sekeh.activities.cip.other.CipOtherActivity;
import com.gallaren.sekeh.model.ExceptionModel;

import java.io.Serializable;

import airline.AirlineList;
import app.airports.AirportResponse;
import app.callback3.ApiCallback;
import app.cip.CipApi;

/**
 * The CIP flight form's presenter: it loads the airlines, then the airports, for the form's
 * pickers, and on submit hands the flight on to the passenger step together with what the
 * booking carried so far.
 */
public class CipFlightPresenterImpl implements CipFlightPresenter {
    private final CipFlightView view;
    private final Serializable response;
    private final Serializable reserveModel;
    private final Serializable cipServices;

    public CipFlightPresenterImpl(Intent intent, CipFlightView view) {
        this.view = view;
        response = intent.getSerializableExtra("response");
        reserveModel = intent.getSerializableExtra("reserveModel");
        cipServices = intent.getSerializableExtra("cipServices");
        loadAirlines();
    }

    private void loadAirlines() {
        CipApi.fetchAirlines(new ApiCallback<AirlineList>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(AirlineList airlines) {
                // CipApi disposes its last request once this returns; the airport request starts
                // after that, so the cleanup does not cancel it.
                new Handler(Looper.getMainLooper()).post(() -> loadAirports(airlines));
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                view.dismissWait();
                view.showError(exception, null);
            }
        });
    }

    private void loadAirports(AirlineList airlines) {
        CipApi.fetchAirports(new ApiCallback<AirportResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(AirportResponse airports) {
                view.dismissWait();
                view.setPickerData(airlines, airports);
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                view.dismissWait();
                view.showError(exception, null);
            }
        });
    }

    @Override
    public void submit(FlightModel flight) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("response", response);
        bundle.putSerializable("reserveModel", reserveModel);
        bundle.putSerializable("cipServices", cipServices);
        bundle.putSerializable("flight", flight);
        view.startActivity(CipOtherActivity.class, bundle);
    }
}
