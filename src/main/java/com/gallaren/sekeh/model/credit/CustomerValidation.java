/*
 * Holds a service entry with its amount, logo link, service id and title, all as strings.
 */
package com.gallaren.sekeh.model.credit;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CustomerValidation implements Serializable {

    @SerializedName("amount")
    public String amount;
    @SerializedName("logoUrl")
    public String logoUrl;
    @SerializedName("serviceId")
    public String serviceId;
    @SerializedName("title")
    public String title;

    public CustomerValidation() {

    }

    public CustomerValidation(String amount, String title) {
        this.amount = amount;
        this.logoUrl = logoUrl;
        this.serviceId = serviceId;
        this.title = title;
    }

    /**
     * Parses the string amount, so "15000" gives 15000; a null or non-numeric value throws
     * NumberFormatException.
     */
    public long getAmount() {
        return Long.valueOf(amount);
    }
}
