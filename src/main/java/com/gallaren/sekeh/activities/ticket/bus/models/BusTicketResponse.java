/*
 * Gson model of a bus ticket as the service returns it: route, description, ticket price as a
 * BigDecimal, passenger and contact info, company, discount and departure date. getDepartureDay
 * cuts the date text at its last colon.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.model.generals.ResponseModel;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class BusTicketResponse extends ResponseModel {

    @SerializedName("traceNumber")
    public String traceNumber;
    @SerializedName("serviceId")
    public String serviceId;
    @SerializedName("type")
    public String type;
    @SerializedName("originCity")
    public String originCity;

    @SerializedName("originTerminal")
    public String originTerminal;
    @SerializedName("destinationCity")
    public String destinationCity;

    @SerializedName("destinationTerminal")
    public String destinationTerminal;

    @SerializedName("description")
    public String description;
    @SerializedName("priceTicket")
    public BigDecimal priceTicket;
    @SerializedName("passenger")
    public PassengerInfo passenger;
    @SerializedName("company")
    public String company;
    @SerializedName("companyLogo")
    public String companyLogo;
    @SerializedName("contact")
    public ContactInfo contact;
    @SerializedName("departureDate")
    public String departureDate;
    @SerializedName("discountPercentage")
    public Integer discountPercentage;

    public String getDepartureDay() {
        // For a value ending in "14:30", the result ends in "14". Throws
        // StringIndexOutOfBoundsException when there is no colon, and NullPointerException when
        // departureDate is null.
        return departureDate.substring(0, departureDate.lastIndexOf(":"));
    }
}
