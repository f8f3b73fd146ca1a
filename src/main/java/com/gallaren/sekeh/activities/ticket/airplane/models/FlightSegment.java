/*
 * Gson-mapped leg description whose field names drop the Persian suffix of their JSON keys;
 * departureAirportName is filled from departureAirportNamePersian, and arrivalTime from
 * arrivalPersianTime. The two getters return the Persian-keyed city names.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlightSegment implements Serializable {

    @SerializedName("operatorName")
    public String operatorName;
    @SerializedName("logo")
    public String logo;
    @SerializedName("departureAirportNamePersian")
    public String departureAirportName;
    @SerializedName("arriveAirportNamePersian")
    public String arrivalAirportName;
    @SerializedName("departureCityNamePersian")
    public String departureCityName;
    @SerializedName("arriveCityNamePersian")
    public String arrivalCityName;
    @SerializedName("flightNumber")
    public String flightNumber;
    @SerializedName("arrivalPersianTime")
    public String arrivalTime;
    @SerializedName("departurePersianTime")
    public String departureTime;
    @SerializedName("baggage")
    public String baggage;

    public String getArrivalCityName() {
        return arrivalCityName;
    }

    public String getDepartureCityName() {
        return departureCityName;
    }
}
