package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.utils.FormatUtils;

import java.io.Serializable;

import sg.b_2;

public class BusTrip implements Serializable {

    @b_2("serviceId")
    public String serviceId;

    @b_2("type")
    public String type;

    @b_2("company")
    public String company;

    @b_2("companyLogo")
    public String companyLogo;

    @b_2("originCity")
    public String originCity;

    @b_2("originTerminal")
    public String originTerminal;

    @b_2("destinationCity")
    public String destinationCity;

    @b_2("destinationTerminal")
    public String destinationTerminal;

    @b_2("departureDate")
    String departureDate;

    @b_2("departureTime")
    String departureTime;

    @b_2("price")
    public Integer price;

    @b_2("availableSeats")
    public Integer availableSeats;

    @b_2("status")
    public Boolean status;

    @b_2("maxApplicableDiscountPercentage")
    public Integer maxDiscountPercentage;

    /**
     * The discount is cut toward zero. For example, price 12345 at 10% gives 1234.5, which becomes
     * 1234, so the result is "11111". A null price or percentage throws on unboxing.
     */
    public String getDiscountedPriceString() {
        return String.valueOf(price - (int) ((maxDiscountPercentage / 100F) * price));
    }

    public int getDiscountedPrice() {
        return (price - (int) ((maxDiscountPercentage / 100F) * price));
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    /**
     * Turns "14:30" into 1430, so departure times compare as plain integers.
     */
    public int getDepartureTimeValue() {
        return Integer.parseInt(FormatUtils.keepDigitsOnly(getShortDepartureTime()));
    }

    public String getPriceString() {
        return String.valueOf(price);
    }

    /**
     * Throws if the trimmed time is shorter than five characters.
     */
    public String getShortDepartureTime() {
        return departureTime.trim().substring(0, 5);
    }
}
