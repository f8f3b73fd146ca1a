/*
 * Adds a bill's billId, paymentId and boxed amount to the payment fields inherited from
 * PaymentCommandParams, each serialized under its JSON key.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class BillCommandParams extends PaymentCommandParams {


    @SerializedName("billId")
    public String billId;
    @SerializedName("amount")
    public Long amount;
    @SerializedName("paymentId")
    public String paymentId;

    public BillCommandParams() {

    }

    /**
     * Also sets password, cardAuthenticateData, pan and maskedPan, which are inherited because
     * this class does not declare them. amount is a Long, so null passes through.
     */
    public BillCommandParams(String password, String billId, Long amount, CardAuthenticateData cardAuthenticateData, String pan, String maskedPan, String paymentId) {
        this.billId = billId;
        this.amount = amount;
        this.cardAuthenticateData = cardAuthenticateData;
        this.pan = pan;
        this.maskedPan = maskedPan;
        this.paymentId = paymentId;
        this.password = password;
    }
}
