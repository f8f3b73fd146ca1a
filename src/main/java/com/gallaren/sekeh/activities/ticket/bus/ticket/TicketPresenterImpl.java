/*
 * Presents the purchased ticket list and handles two actions. The constructor sets the title and
 * hands the items to showItems at once. openTicketPdf joins a base address with the formatted
 * BUS_PDF path and passes it to the view. inquireRefund calls the refund inquiry service and shows
 * the response in a bottom sheet whose dismissal clears the row status.
 */
package com.gallaren.sekeh.activities.ticket.bus.ticket;

import android.os.Bundle;

import app.charity.extras.RequestParams;
import app.callback3.ApiCallback;
import app.ticket.bus2.BusResultCallback;
import app.ticket.bus2.BusTicketService;
import busticket.BusTicketView;

import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketInfo;
import com.gallaren.sekeh.activities.ticket.bus.models.RefundResponse;
import com.gallaren.sekeh.activities.ticket.bus.refund.RefundBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.AppStorage;

import java.util.List;

import network.ServiceEndpoint;

public class TicketPresenterImpl implements BusResultCallback {

    BusTicketView view;

    TicketPresenterImpl(BusTicketView view, List<BusTicketInfo> items) {
        this.view = view;
        this.view.setTitle("بلیت های خریداری شده");
        this.view.showItems(items);
    }

    // Builds the ticket PDF address and hands it to the view to open
    @Override
    public void openTicketPdf(AppStorage storage, String trackingCode) {
        // The base comes from the sekeh.baseUrl system property when it is set, otherwise from the
        // built-in default, and the path is appended to it with no separator added.
        String base = System.getProperty("sekeh.baseUrl", "https://mobile-backend.example/rest-api/");
        // BUS_PDF is a format string that takes the client key first and then the tracking code.
        String bus = String.format(ServiceEndpoint.BUS_PDF.getValue(), storage.getClientKey(), trackingCode);

        view.openTicketPdf(base + bus);
    }

    @Override
    public void inquireRefund(String id) {
        // Starts a refund inquiry for the given reference id. The wait
        // dialog opens in onStart and is dismissed on both success and failure.
        BusTicketService.getBusRefundInquiry(id, new ApiCallback<RefundResponse>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(RefundResponse response) {
                view.dismissWait();

                // The dismissal flag is ignored, so any dismissal clears the refund status.
                RefundBottomSheetDialog bottomSheetFragment =
                        new RefundBottomSheetDialog(dismissed -> onDismiss(dismissed));

                Bundle bundle = new Bundle();
                bundle.putSerializable(RequestParams.ParamKey.RESPONSE.name(), response);
                // The reference id goes under the BUS_TICKETS name, the same name the ticket
                // screen uses for a BusTicketInfo extra, so readers of this bundle find a String
                // there.
                bundle.putSerializable(RequestParams.ParamKey.BUS_TICKETS.name(), id);

                bottomSheetFragment.setArguments(bundle);
                view.showBottomSheet(bottomSheetFragment);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                view.dismissWait();
                view.showError(exceptionModel, null);
            }

            private void onDismiss(boolean dismissed) {
                view.clearRefundStatus();
            }
        });
    }
}
