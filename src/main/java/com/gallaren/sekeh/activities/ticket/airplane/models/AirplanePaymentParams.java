/*
 * Carries the amount and payment code that AirplanePaymentCommand sends and shows on its receipt.
 * The amount is boxed, so it stays null unless set, and getAmount there would then throw.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.google.gson.annotations.SerializedName;

public class AirplanePaymentParams extends PaymentCommandParams {

    @SerializedName("amount")
    public Long amount;

    @SerializedName("paymentCode")
    public String paymentCode;

    public AirplanePaymentParams(Long amount, String paymentCode) {
        this.amount = amount;
        this.paymentCode = paymentCode;
    }
}
