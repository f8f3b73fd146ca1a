/*
 * Drives the subway ticket screen through the BillHistoryViewModelView interface. start only calls
 * view.init, which in turn asks for loadTicketTypes. Loading shows the wait dialog on start,
 * dismisses it on either outcome, and then hands over the LiveData or an error with a retry.
 * Selecting a type builds a SubwayTicketPayment, with command params and display data, and opens
 * the card number screen with it.
 */
package com.gallaren.sekeh.activities.ticket.subway.tickettype;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.AdditionalData;

import app.charity.extras.RequestParams;
import app.subway.SubwayTicketPayment;
import app.subway.SubwayTicketType;
import app.ticket.subway.SubwayTicketRequests;
import app.transaction.TransactionType2;

import history.BillHistoryPresenter;
import history.BillHistoryViewModelView;

import listeners.LoadCallback;

import java.util.List;

class SubwayTicketPresenter implements BillHistoryPresenter {

    private BillHistoryViewModelView view;

    public SubwayTicketPresenter(BillHistoryViewModelView view) {
        this.view = view;
    }

    @Override
    public void loadTicketTypes() {

        SubwayTicketRequests.fetchTicketTypes(new LoadCallback<List<SubwayTicketType>>() {

            @Override
            public void onSuccess(LiveData<List<SubwayTicketType>> liveData) {
                // The wait dialog is dismissed before the data is handed over, so it closes even
                // while the list is still empty.
                view.dismissWait();
                view.observeItems(liveData);
            }

            @Override
            public void onError(ExceptionModel error) {
                view.dismissWait();
                // Retry calls loadTicketTypes again, which issues a new fetch with its own onStart
                // and wait dialog.
                view.showError(error, this::retry);
            }

            private void retry() {
                loadTicketTypes();
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public void onItemSelected(SubwayTicketType subwayTicketType) {

        SubwayTicketPayment subwayTicketPayment = new SubwayTicketPayment();
        // The command params are the amount, the city key cast to String and the type. A city key
        // that is not a String throws ClassCastException here.
        subwayTicketPayment.request.commandParams = new SubwayTicketPayment.SubwayCommandParams(subwayTicketType.getAmount(),
                (String) subwayTicketType.getCity().getKey(), subwayTicketType.getType());
        // The ticket type text joins the title and the city value. For example, title "A" with
        // city "B" gives "A - B".
        subwayTicketPayment.additionalData = new AdditionalData.Builder()
                .setTitle(TransactionType2.METRO_TICKET_PAYMENT.getTitle())
                .setTicketType(String.format("%s - %s", subwayTicketType.getTitle(), subwayTicketType.getCity().getValue()))
                .build();
        Bundle b = new Bundle();
        // The payment screen receives the transaction type under "code" and the payment request
        // under the REQUESTDATA key.
        b.putSerializable("code", TransactionType2.METRO_TICKET_PAYMENT);
        b.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), subwayTicketPayment);
        view.startActivity(PaymentCardNumberActivity.class, b);
    }
}
