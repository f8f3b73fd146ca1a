/*
 * Each public method sends one request through a new ApiClient. It passes an anonymous
 * RequestCallback that forwards to the caller's ApiCallback, along with a request body, the
 * response class and an endpoint value from ServiceEndpoint. Calls without input send an empty
 * GeneralRequestModel, and calls with a typed argument wrap it in GenericRequestModel.
 * requestPayment sends the caller's model unchanged. In every callback the subscription is stored
 * in disposable before onStart.
 */
package app.cip;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import app.airports.AirportResponse;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.cip.model.CipServicesResponse;
import app.cip.model.LocationNationalCodeParams;
import app.flight.model.InvoiceResponse;
import app.flight.model.ReservationRequest;
import app.location.LocationHolder;
import airline.AirlineList;
import base.ActivityCleaner;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;
import passengers.PassengerRequest;

/**
 * Static wrappers over the CIP endpoints. Each call reports onStart once subscribed, then
 * onSuccess or onFailed, and runs dispose() after either.
 */
public class CipApi extends ActivityCleaner {

    /**
     * Sends an empty GeneralRequestModel to CIP_AIRLINES and hands the AirlineList built from the
     * reply to the callback.
     */
    public static void fetchAirlines(ApiCallback<AirlineList> callback) {
        new ApiClient<AirlineList>().send(new RequestCallback<AirlineList>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored before onStart, so the subscription is already held when the caller
                // learns that the request began.
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(AirlineList result) {
                // The caller is notified first, so the subscription is released only after the
                // result has been delivered.
                callback.onSuccess(result);
                dispose();
            }

            @Override
            public void onError(ExceptionModel e) {
                // Failures arrive as ExceptionModel and go to onFailed unchanged, then are
                // released the same way as a success.
                callback.onFailed(e);
                dispose();
            }
        }, new GeneralRequestModel(), AirlineList.class, ServiceEndpoint.CIP_AIRLINES.getValue());
    }

    /**
     * Same flow as fetchAirlines: an empty body to CIP_AIRPORTS, with the reply read as an
     * AirportResponse.
     */
    public static void fetchAirports(ApiCallback<AirportResponse> callback) {
        new ApiClient<AirportResponse>().send(new RequestCallback<AirportResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(AirportResponse result) {
                callback.onSuccess(result);
                dispose();
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
                dispose();
            }
        }, new GeneralRequestModel(), AirportResponse.class, ServiceEndpoint.CIP_AIRPORTS.getValue());
    }


    /**
     * Wraps the reservation in GenericRequestModel and posts it to CIP_CALCULATE_INVOICE, reading
     * the reply as an InvoiceResponse.
     */
    public static void calculateInvoice(ApiCallback<InvoiceResponse> callback, ReservationRequest request) {
        new ApiClient<InvoiceResponse>().send(new RequestCallback<InvoiceResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(InvoiceResponse result) {
                callback.onSuccess(result);
                dispose();
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
                dispose();
            }
        }, new GenericRequestModel<>(request), InvoiceResponse.class, ServiceEndpoint.CIP_CALCULATE_INVOICE.getValue());

    }


    /**
     * Needs no input: an empty GeneralRequestModel goes to CIP_LOCATIONS, and the reply becomes a
     * LocationHolder.
     */
    public static void fetchLocations(ApiCallback<LocationHolder> callback) {
        new ApiClient<LocationHolder>().send(new RequestCallback<LocationHolder>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(LocationHolder result) {
                callback.onSuccess(result);
                dispose();
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
                dispose();
            }
        }, new GeneralRequestModel(), LocationHolder.class, ServiceEndpoint.CIP_LOCATIONS.getValue());

    }

    /**
     * PassengerRequest is both the wrapped body and the expected reply type, so the callback
     * receives a record shaped like the one sent.
     */
    public static void inquirePassengers(ApiCallback<PassengerRequest> callback, PassengerRequest request) {
        new ApiClient<PassengerRequest>().send(new RequestCallback<PassengerRequest>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(PassengerRequest result) {
                callback.onSuccess(result);
                dispose();
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
                dispose();
            }
        }, new GenericRequestModel<>(request), PassengerRequest.class, ServiceEndpoint.CIP_PASSENGERS_INQUIRY.getValue());

    }


    /**
     * Unlike the other calls, the request is not wrapped, so the caller must supply a complete
     * GenericRequestModel. The reply is read as a plain ResponseModel.
     */
    public static void requestPayment(ApiCallback<ResponseModel> callback, GenericRequestModel request) {
        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel result) {
                callback.onSuccess(result);
                dispose();
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
                dispose();
            }
        }, request, ResponseModel.class, ServiceEndpoint.CIP_PAYMENT.getValue());

    }

    /**
     * Wraps the location and national-code parameters for CIP_SERVICES and reads the reply as a
     * CipServicesResponse.
     */
    public static void fetchServices(ApiCallback<CipServicesResponse> callback, LocationNationalCodeParams request) {
        new ApiClient<CipServicesResponse>().send(new RequestCallback<CipServicesResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(CipServicesResponse result) {
                callback.onSuccess(result);
                dispose();
            }

            @Override
            public void onError(ExceptionModel e) {
                callback.onFailed(e);
                dispose();
            }
        }, new GenericRequestModel<>(request), CipServicesResponse.class, ServiceEndpoint.CIP_SERVICES.getValue());
    }

}
