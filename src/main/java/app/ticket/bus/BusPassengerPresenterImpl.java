/*
 * Loads saved PASSENGER entries through MostUsedRepository, parses each entry's JSON value into a
 * Passenger2 with Gson, and shows them in the view's list; this load runs once from the
 * constructor and again on every loadPassengers call. A selected passenger is forwarded to the
 * view, and reserveBus turns the trip, passenger and seat numbers into a TicketOrderParams
 * request, opening the result screen with the response on success.
 */
package app.ticket.bus;

import android.os.Bundle;

import com.gallaren.sekeh.activities.ticket.bus.detail.Activity;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTripDetail;
import com.gallaren.sekeh.activities.ticket.bus.models.Passenger2;
import com.gallaren.sekeh.activities.ticket.bus.models.TicketOrderParams;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketResponse;
import com.gallaren.sekeh.activities.ticket.bus.passengers.add.PassengerAddActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.callback3.RequestCallback;
import app.callback3.ApiCallback;

import app.mostused.MostUsedRepository;

import network.ApiClient;
import network.ServiceEndpoint;

import io.reactivex.disposables.Disposable;

import app.charity.extras.RequestParams;

public class BusPassengerPresenterImpl implements BusPassengerPresenter {

    private final BusPassengerView view;

    /**
     * Construction sets the title and starts the first load at once, so the view must be ready for
     * setTitle now and for showItems whenever the load answers.
     */
    public BusPassengerPresenterImpl(BusPassengerView view, AppStorage appStorage) {
        this.view = view;
        this.view.setTitle("انتخاب سرپرست مسافران");
        MostUsedRepository.loadMostUsed(appStorage, new ApiCallback<List<MostUsedModel>>() {
            @Override
            public void onSuccess(List<MostUsedModel> response) {
                List<Passenger2> list = new ArrayList<>();
                // A null response still reaches showItems, as an empty list.
                if (response != null)
                    for (MostUsedModel mostUsedModel : response) {
                        // Each value must be JSON for a Passenger2; Gson throws
                        // JsonSyntaxException on malformed text, which aborts building the whole
                        // list.
                        Passenger2 passenger = new Gson().fromJson(mostUsedModel.value,Passenger2.class);

                        list.add(passenger);
                    }
                view.showItems(list);
            }


            // Failure and start are ignored, so a failed load shows no message and no wait
            // indicator.
            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... items) {

            }

            @Override
            public void onStart() {

            }
        }, MostUsedType.PASSENGER);

    }

    @Override
    public void showPassenger(Passenger2 passenger) {
        view.onPassengerSelected(passenger);
    }

    @Override
    public void loadPassengers(AppStorage appStorage) {

        // Repeats the constructor's load with the caller's storage; nothing refreshes the list
        // after openPassengerAdd unless this is called.
        MostUsedRepository.loadMostUsed(appStorage, new ApiCallback<List<MostUsedModel>>() {
            @Override
            public void onSuccess(List<MostUsedModel> response) {
                List<Passenger2> list = new ArrayList<>();
                if (response != null)
                    for (MostUsedModel mostUsedModel : response) {
                        list.add(new Gson().fromJson(mostUsedModel.value, Passenger2.class));
                    }
                view.showItems(list);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... items) {

            }

            @Override
            public void onStart() {

            }
        }, MostUsedType.PASSENGER);
    }

    @Override
    public void openPassengerAdd() {
        view.startActivityForResult2(PassengerAddActivity.class, 1654, null);
    }

    @Override
    public void reserveBus(BusTripDetail tripDetail, Passenger2 passenger, List<Integer> selectedSeatItemList) {

        // passenger and tripDetail are dereferenced here, so neither may be null; the contact
        // details come from the same passenger as the seat booking.
        TicketOrderParams ticketOrderParams = new TicketOrderParams
                .TicketOrderBuilder()
                .setContact(passenger.toContactInfo())
                .setPassenger(passenger, selectedSeatItemList)
                .setServiceId(tripDetail.serviceId)
                .build();
        GenericRequestModel<TicketOrderParams> requestModel = new GenericRequestModel<>(ticketOrderParams);
        // send takes a plain class here because BusTicketResponse has no type parameter, unlike
        // the TypeToken used for generic responses.
        new ApiClient<BusTicketResponse>().send(new RequestCallback<BusTicketResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The wait indicator appears on subscription, and both outcomes below dismiss it.
                view.showWait();
            }

            @Override
            public void onSuccess(BusTicketResponse response) {
                view.dismissWait();
                Bundle bundle = new Bundle();
                // The result screen must read the response back under the RESERVE_BUS_RESULT key
                // name.
                bundle.putSerializable(RequestParams.ParamKey.RESERVE_BUS_RESULT.name(), response);
                view.startActivity(Activity.class, bundle);
            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                view.dismissWait();
                view.showError(exceptionModel, null);
            }
        }, requestModel, BusTicketResponse.class, ServiceEndpoint.BUS_RESERVE.getValue());

    }


}
