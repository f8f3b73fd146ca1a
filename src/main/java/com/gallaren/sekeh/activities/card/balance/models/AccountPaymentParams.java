/*
 * Payment request parameters that copy the card's pan, masked pan and authentication data from
 * existing params and add the account number under the "accountNumber" key.
 */
package com.gallaren.sekeh.activities.card.balance.models;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.google.gson.annotations.SerializedName;

public class AccountPaymentParams extends PaymentCommandParams {

    @SerializedName("accountNumber")
    String accountNumber;

    public AccountPaymentParams(String accountNumber, PaymentCommandParams commandParams) {
        // A null commandParams throws NullPointerException here.
        super(commandParams.pan, commandParams.maskedPan, commandParams.cardAuthenticateData);
        this.accountNumber = accountNumber;
    }
}
