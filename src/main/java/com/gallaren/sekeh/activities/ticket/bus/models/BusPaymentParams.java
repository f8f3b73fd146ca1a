/*
 * Payment parameters for a bus ticket: Gson writes traceNumber and amount next to whatever
 * PaymentCommandParams adds.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import com.google.gson.annotations.SerializedName;

public class BusPaymentParams extends PaymentCommandParams {

    @SerializedName("traceNumber")
    public String traceNumber;

    /**
     * Boxed Long that may be null; BusTicketPayment unboxes it for the payable amount.
     */
    @SerializedName("amount")
    public Long amount;

    public BusPaymentParams(String traceNumber, Long amount) {
        this.traceNumber = traceNumber;
        this.amount = amount;
    }
}
