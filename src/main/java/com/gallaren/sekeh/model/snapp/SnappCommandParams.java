/*
 * Adds the Snapp mobile number and amount, both strings, to the inherited payment command fields.
 * toString prints only these two, so inherited card values such as pan and password are left out
 * of it.
 */
package com.gallaren.sekeh.model.snapp;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import com.google.gson.annotations.SerializedName;

public class SnappCommandParams extends PaymentCommandParams {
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
