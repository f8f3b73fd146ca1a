/*
 * Carries the mobile number and amount, Gson-named "mobileNumber" and "amount", on top of the
 * inherited payment params. toString prints only these two fields and none of the inherited ones.
 */
package com.gallaren.sekeh.model.footballica;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import com.google.gson.annotations.SerializedName;

public class FootBallicaCommandParams extends PaymentCommandParams {

    @SerializedName("mobileNumber")
    public String mobileNumber;
    @SerializedName("amount")
    public String amount;

    @Override
    public String toString() {
        return "SnappCommandParams{" +
                "mobileNumber='" + mobileNumber + '\'' +
                ", amount=" + amount +
                '}';
    }
}
