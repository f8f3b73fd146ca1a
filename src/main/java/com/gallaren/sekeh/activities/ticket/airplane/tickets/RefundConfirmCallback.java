/*
 * Confirm action for the refund dialog. When invoked, it ignores its argument and submits the
 * refund through the presenter, using the ticket values held by the TicketRefundCallback that
 * created it.
 */
package com.gallaren.sekeh.activities.ticket.airplane.tickets;

import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;

class RefundConfirmCallback extends TollCallback {
    final TicketRefundCallback callback;

    RefundConfirmCallback(TicketRefundCallback ticketRefundCallback) {
        this.callback = ticketRefundCallback;
    }

    @Override
    public void invoke(Object object) {
        callback.presenter.submitRefund(callback.email, callback.fnppnrCode, callback.paymentCode, callback.ticketNumber);
    }
}
