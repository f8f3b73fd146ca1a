/*
 * Drives the seat screen. The constructor immediately sets the title and pushes the trip's seat
 * models and grid size to the view, so the view must be ready before construction. onIndexSelected
 * turns a selected-seat count into status text. onTicketSelected checks that seats were chosen and
 * builds a reserve request from the passenger, the selected seats and the service id. It sends
 * that request to the bus reserve endpoint and, on success, opens the ticket detail screen with
 * the response.
 */
package com.gallaren.sekeh.activities.ticket.bus.seat;

import android.os.Bundle;

import app.bill.callbacks.BillHistoryListener;
import app.bill.callbacks.TicketBusListener;
import app.charity.extras.RequestParams;
import app.callback3.RequestCallback;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketResponse;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTripDetail;
import com.gallaren.sekeh.activities.ticket.bus.models.Passenger2;
import com.gallaren.sekeh.activities.ticket.bus.models.TicketOrderParams;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;

import java.util.List;

import network.ApiClient;
import network.ServiceEndpoint;

import io.reactivex.disposables.Disposable;

public class SeatPresenterImpl implements TicketBusListener {

    /**
     * The only state held here; all output goes through this view.
     */
    private BillHistoryListener view;

    SeatPresenterImpl(BillHistoryListener view, BusTripDetail busTripDetail) {
        this.view = view;
        this.view.setTitle("انتخاب صندلی");
        this.view.showSeatMap(busTripDetail.seatModels, busTripDetail.getMaxColumn(), busTripDetail.getMaxRow());
    }

    @Override
    public void onIndexSelected(int selectedCount) {
        // Zero gets a fixed message; any other count, for example 3, is formatted into the
        // sentence as the text "3".
        if (selectedCount == 0)
            view.showSelectedSeatCount("هیچ صندلی انتخاب نشده است");
        else
            view.showSelectedSeatCount(String.format("شما %s صندلی انتخاب کرده اید", String.valueOf(selectedCount)));
    }

    @Override
    public void onTicketSelected(String serviceId, Passenger2 passenger, List<Integer> selectedPassengers) {

        // At least one seat must be selected before reserving
        try {
            // A null or empty list makes requireTrue throw ValidationException with this message,
            // which is shown as a warning, and no request is sent.
            new TrueValidator("هیچ صندلی انتخاب نشده است")
                    .requireTrue(selectedPassengers != null && selectedPassengers.size() != 0);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        // Contact info comes from the same passenger, and setPassenger also receives the selected
        // seat list.
        GenericRequestModel<TicketOrderParams> requestModel = new GenericRequestModel<>(new TicketOrderParams.TicketOrderBuilder()
                .setContact(passenger.toContactInfo())
                .setPassenger(passenger, selectedPassengers)
                .setServiceId(serviceId)
                .build());

        new ApiClient<BusTicketResponse>().send(new RequestCallback<BusTicketResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The wait dialog opens when the request is subscribed, before any response
                // arrives.
                view.showWait();
            }

            @Override
            public void onSuccess(BusTicketResponse result) {

                view.dismissWait();

                Bundle bundle = new Bundle();
                // Stored under the RESERVE_BUS_RESULT name, so the receiving screen must read the
                // same key.
                bundle.putSerializable(RequestParams.ParamKey.RESERVE_BUS_RESULT.name(), result);

                view.startActivity(com.gallaren.sekeh.activities.ticket.bus.detail.Activity.class, bundle);
            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                // The wait dialog is closed on both the success and error paths before anything
                // else is shown.
                view.dismissWait();
                view.showError(exceptionModel, null);
            }
        }, requestModel, BusTicketResponse.class, ServiceEndpoint.BUS_RESERVE.getValue());

    }
}
