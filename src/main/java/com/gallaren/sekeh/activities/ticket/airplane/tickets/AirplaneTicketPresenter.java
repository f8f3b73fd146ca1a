/*
 * Loads the airplane tickets bought under one payment code, shows them through a TicketView, and
 * runs the refund flow for a tapped ticket. The constructor sets the title, starts the ticket
 * request and builds the print URL. A ticket click goes to checkRefundability, whose
 * TicketRefundCallback may open a confirmation dialog, and confirming that dialog calls
 * submitRefund. Each request here shows the wait dialog on start and dismisses it on success or
 * failure. On failure it offers a retry that repeats the same call with the same arguments.
 */
package com.gallaren.sekeh.activities.ticket.airplane.tickets;

import com.gallaren.sekeh.activities.ticket.airplane.models.TicketParams;
import com.gallaren.sekeh.activities.ticket.airplane.models.PaymentCodeParams;
import com.gallaren.sekeh.activities.ticket.airplane.models.PassengerTicket;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.AppPreferences;

import network.ApiCaller;
import network.ServiceEndpoint;
import app.callback3.ApiCallback;
import listener.ItemClickListener;
import com.google.gson.annotations.SerializedName;

public class AirplaneTicketPresenter implements TicketPresenter {

    @SerializedName("view")
    TicketView view;
    String printUrl;

    public AirplaneTicketPresenter(TicketView view, String paymentCode) {
        this.view = view;
        view.setTitle("بلیت ها");
        // Starts the ticket request before printUrl is assigned, so nothing on the load path may
        // read printUrl.
        loadTickets(paymentCode);
        String clientKey = AppPreferences
                .getClientKey(AppContext.getContext());
        // The base comes from the sekeh.baseUrl system property, with a built-in default when it
        // is unset. The endpoint template is formatted with the client key and then the payment
        // code as its two arguments.
        printUrl = System.getProperty("sekeh.baseUrl", "https://backend.example/rest-api/") + String.format(ServiceEndpoint.AirplanePrintTicket.getValue(), clientKey, paymentCode);
    }

    private void loadTickets(String paymentCode) {
        GenericRequestModel model = new GenericRequestModel<>(new PaymentCodeParams(paymentCode));
        new ApiCaller<>()
                .sendAirplaneRequest(model, new ApiCallback<GenericResponseModel<PassengerTicket>>() {
                    @Override
                    public void onSuccess(GenericResponseModel<PassengerTicket> response) {
                        view.dismissWait();
                        // Each row's click runs a refundability check for that ticket. It pairs
                        // the ticket's email, fnppnrCode and ticketNumber with the payment code
                        // this list was loaded for.
                        view.showTickets(response.data, (ItemClickListener<PassengerTicket>) ticket -> checkRefund(paymentCode, ticket));
                    }

                    private void retry(String paymentCode) {
                        loadTickets(paymentCode);
                    }

                    private void checkRefund(String paymentCode, PassengerTicket ticket) {
                        checkRefundability(ticket.email, ticket.fnppnrCode, paymentCode, ticket.ticketNumber);
                    }

                    @Override
                    public void onFailed(ExceptionModel exception, Object... parameters) {
                        view.dismissWait();
                        // Retry reloads the whole list for the same payment code.
                        view.showError(exception, () -> retry(paymentCode));
                    }

                    @Override
                    public void onStart() {
                        view.showWait();
                    }
                });
    }

    @Override
    public void print() {
        view.openUrl(printUrl);
    }

    /**
     * Reached from the refund dialog's confirm action through RefundConfirmCallback. It builds the
     * same four-field TicketParams as checkRefundability, but sends it with sendTicketRequest and
     * reports success as a snack message.
     */
    public void submitRefund(String email, String fnppnrCode, String paymentCode, String ticketNumber) {
        GenericRequestModel model = new GenericRequestModel<>(
                new TicketParams.Builder()
                        .setEmail(email)
                        .setFnppnrCode(fnppnrCode)
                        .setPaymentCode(paymentCode)
                        .setTicketNumber(ticketNumber).build());

        new ApiCaller<>().sendTicketRequest(model, new ApiCallback<RefundResponse>() {
            @Override
            public void onSuccess(RefundResponse response) {
                view.dismissWait();
                view.showMsg("درخواست استرداد با موفقیت ثبت شد", SnackMessageType.SUCCESS);
            }

            private void retry(String email, String fnppnrCode, String paymentCode, String ticketNumber) {
                submitRefund(email, fnppnrCode, paymentCode, ticketNumber);
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... parameters) {
                view.dismissWait();
                // Retry resubmits the refund with the same four values; it does not run a new
                // refundability check.
                view.showError(exception, () -> retry(email, fnppnrCode, paymentCode, ticketNumber));
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }

    /**
     * The four values are stored in the TicketRefundCallback, so its retry and the dialog's
     * confirm action can reuse them without the presenter keeping per-ticket state.
     */
    public void checkRefundability(String email, String fnppnrCode, String paymentCode, String ticketNumber) {
        GenericRequestModel model = new GenericRequestModel<>(
                new TicketParams.Builder()
                        .setEmail(email)
                        .setFnppnrCode(fnppnrCode)
                        .setPaymentCode(paymentCode)
                        .setTicketNumber(ticketNumber).build());

        new ApiCaller<>().sendTicketQuery(model, new TicketRefundCallback(this, email, fnppnrCode, paymentCode, ticketNumber));
    }

    /**
     * Reply to the refundability query. refundable decides between the confirmation dialog and a
     * warning, and refundedAmount is the amount passed to the dialog.
     */
    public class RefundInfoResponse extends ResponseModel {
        @SerializedName("paidAmount")
        public Integer paidAmount;
        @SerializedName("refundedAmount")
        public Integer refundedAmount;
        @SerializedName("maxAge")
        public String maxAge;
        @SerializedName("refundable")
        public Boolean refundable;
    }

    /**
     * Reply to a submitted refund, mapped from the JSON keys named in each annotation.
     */
    public class RefundResponse extends ResponseModel {
        @SerializedName("paidAmount")
        public Integer paidAmount;
        @SerializedName("refundedAmount")
        public Integer refundedAmount;
        @SerializedName("cancellationId")
        public Integer cancellationId;
        @SerializedName("invoiceItemId")
        public Integer invoiceItemId;
    }
}
