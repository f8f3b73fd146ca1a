/*
 * Maps the flightType codes read by FlightInfo.getFlightTypeName to display labels. valueOf needs
 * the exact constant name, one of ECONOMY, BUSINESS or FIRST.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

public enum CabinClass {
    ECONOMY("اکونومی"),
    BUSINESS("بیزینس کلاس"),
    FIRST("\u0642\u0631\u0633\u062a \u06a9\u0644\u0627\u0633");

    String value;

    CabinClass(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
