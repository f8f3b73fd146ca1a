/*
 * Maps the sellType codes read by FlightInfo.getSellTypeName to labels; only SYSTEM and CHARTER
 * are recognised.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

public enum FlightSellType {
    SYSTEM("سیستمی"),
    CHARTER("چارتری");

    String value;

    FlightSellType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
