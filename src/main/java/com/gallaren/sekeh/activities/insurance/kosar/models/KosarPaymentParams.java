/*
 * Payment parameters for a Kosar loan, sent as three numeric JSON fields plus whatever
 * PaymentCommandParams adds. The string getters render the ids in decimal, so cash desk 42 gives
 * "42".
 */
package com.gallaren.sekeh.activities.insurance.kosar.models;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import com.google.gson.annotations.SerializedName;

public class KosarPaymentParams extends PaymentCommandParams {

    @SerializedName("loanNumber")
    long loanNumber;
    @SerializedName("cashDeskId")
    long cashDeskId;
    /**
     * Has no setter, so only the constructor or Gson deserialization sets it.
     */
    @SerializedName("amount")
    private long amount;

    public KosarPaymentParams(long cashDeskId, long loanNumber, long amount) {
        this.cashDeskId = cashDeskId;
        this.loanNumber = loanNumber;
        this.amount = amount;
    }

    public String getCashDeskIdString() {
        return Long.toString(cashDeskId);
    }

    public String getLoanNumberString() {
        return Long.toString(loanNumber);
    }

    public long getAmount() {
        return amount;
    }
}
