/*
 * Marks a flight as DOMESTIC or INTERNATIONAL, with two plain constants.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

public enum FlightScope {
    DOMESTIC,
    INTERNATIONAL
}
