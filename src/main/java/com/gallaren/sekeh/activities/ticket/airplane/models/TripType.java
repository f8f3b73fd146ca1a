package com.gallaren.sekeh.activities.ticket.airplane.models;

/**
 * The trip kind: one-way or with a return.
 */
public enum TripType {
    ONEWAY,
    TWOWAY
}
