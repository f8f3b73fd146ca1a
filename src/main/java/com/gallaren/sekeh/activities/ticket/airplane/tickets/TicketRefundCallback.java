/*
 * Handles the reply to one refundability query and keeps the presenter and the ticket's four
 * identifying values for reuse. On success it either opens the refund dialog or shows a warning.
 * The dialog gets a RefundConfirmCallback wrapping this object, so confirming submits the refund
 * with the same values. On failure it shows an error whose retry repeats the query, and the wait
 * dialog and messages all go through the presenter's view field.
 */
package com.gallaren.sekeh.activities.ticket.airplane.tickets;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

import app.callback3.ApiCallback;

class TicketRefundCallback implements ApiCallback<AirplaneTicketPresenter.RefundInfoResponse> {
    final AirplaneTicketPresenter presenter;
    final String email;
    final String fnppnrCode;
    final String paymentCode;
    final String ticketNumber;

    TicketRefundCallback(AirplaneTicketPresenter airplaneTicketPresenter, String email, String fnppnrCode, String paymentCode, String ticketNumber) {
        this.presenter = airplaneTicketPresenter;
        this.email = email;
        this.fnppnrCode = fnppnrCode;
        this.paymentCode = paymentCode;
        this.ticketNumber = ticketNumber;
    }

    @Override
    public void onSuccess(AirplaneTicketPresenter.RefundInfoResponse response) {
        // The wait dialog is closed before branching, so both outcomes leave it dismissed.
        presenter.view.dismissWait();
        // Refundable tickets get a confirmation dialog that submits the refund
        if (response.refundable)
            presenter.view.showRefundDialog(response.refundedAmount, new RefundConfirmCallback(this));
        else
            presenter.view.showMsg("بلیت قابل استرداد نمی باشد", SnackMessageType.WARN);
    }

    /**
     * Retry repeats the refundability query, not the refund itself.
     */
    private void retryRefund(String email, String fnppnrCode, String paymentCode, String ticketNumber) {
        presenter.checkRefundability(email, fnppnrCode, paymentCode, ticketNumber);
    }

    @Override
    public void onFailed(ExceptionModel exception, Object... parameters) {
        presenter.view.dismissWait();
        presenter.view.showError(exception, () -> retryRefund(email, fnppnrCode, paymentCode, ticketNumber));
    }

    @Override
    public void onStart() {
        presenter.view.showWait();
    }
}
