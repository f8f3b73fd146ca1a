/*
 * Gson model of one bus trip in search results: route, company, price, free seats, status and
 * maximum discount. Helpers derive the discounted price, a five-character departure time, and that
 * time as a number for comparison.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.utils.FormatUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BusTrip implements Serializable {

    @SerializedName("serviceId")
    public String serviceId;

    @SerializedName("type")
    public String type;

    @SerializedName("company")
    public String company;

    @SerializedName("companyLogo")
    public String companyLogo;

    @SerializedName("originCity")
    public String originCity;

    @SerializedName("originTerminal")
    public String originTerminal;

    @SerializedName("destinationCity")
    public String destinationCity;

    @SerializedName("destinationTerminal")
    public String destinationTerminal;

    @SerializedName("departureDate")
    String departureDate;

    @SerializedName("departureTime")
    String departureTime;

    @SerializedName("price")
    public Integer price;

    @SerializedName("availableSeats")
    public Integer availableSeats;

    @SerializedName("status")
    public Boolean status;

    @SerializedName("maxApplicableDiscountPercentage")
    public Integer maxDiscountPercentage;

    public String getDiscountedPriceString() {
        // The discount is computed in float and truncated, so the price after discount rounds up.
        // For example, price 12345 at 10% gives 12345 - 1234 = 11111. Throws NullPointerException
        // if price or maxDiscountPercentage is null.
        return String.valueOf(price - (int) ((maxDiscountPercentage / 100F) * price));
    }

    public int getDiscountedPrice() {
        return (price - (int) ((maxDiscountPercentage / 100F) * price));
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public int getDepartureTimeValue() {
        // Parses the short time after FormatUtils.keepDigitsOnly. parseInt throws
        // NumberFormatException unless that leaves a plain integer.
        return Integer.parseInt(FormatUtils.keepDigitsOnly(getShortDepartureTime()));
    }

    public String getPriceString() {
        return String.valueOf(price);
    }

    public String getShortDepartureTime() {
        // Trims, then keeps the first five characters, so " 08:45:00" gives "08:45". Throws if
        // fewer than five remain.
        return departureTime.trim().substring(0, 5);
    }
}
