package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.model.generals.ResponseModel;

import java.math.BigDecimal;

import sg.b_2;

/**
 * Ticket response with passenger, contact and trip details. The ticket price is a BigDecimal,
 * unlike the Integer price in BusTrip.
 */
public class BusTicketResponse extends ResponseModel {

    @b_2("traceNumber")
    public String traceNumber;
    @b_2("serviceId")
    public String serviceId;
    @b_2("type")
    public String type;
    @b_2("originCity")
    public String originCity;

    @b_2("originTerminal")
    public String originTerminal;
    @b_2("destinationCity")
    public String destinationCity;

    @b_2("destinationTerminal")
    public String destinationTerminal;

    @b_2("description")
    public String description;
    @b_2("priceTicket")
    public BigDecimal priceTicket;
    @b_2("passenger")
    public PassengerInfo passenger;
    @b_2("company")
    public String company;
    @b_2("companyLogo")
    public String companyLogo;
    @b_2("contact")
    public ContactInfo contact;
    @b_2("departureDate")
    public String departureDate;
    @b_2("discountPercentage")
    public Integer discountPercentage;

    /**
     * Drops everything from the last colon onward. A value with no colon throws.
     */
    public String getDepartureDay() {
        return departureDate.substring(0, departureDate.lastIndexOf(":"));
    }
}
