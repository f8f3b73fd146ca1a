/*
 * Carries one invoice entry read by Gson from same-named JSON keys; amount and balance are boxed
 * Long, so a missing key leaves them null rather than zero.
 */
package com.gallaren.sekeh.model.invoice;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class InvoiceList implements Serializable {
    @SerializedName("date")
    public int date;
    @SerializedName("dateTime")
    public String dateTime;
    @SerializedName("description")
    public String description;
    @SerializedName("type")
    public int type;
    @SerializedName("amount")
    public Long amount;
    @SerializedName("balance")
    public Long balance;
}
