package com.gallaren.sekeh.model.enumerate;

/**
 * Trip direction; callers handle only these two constants.
 */
public enum RajaTicketCode {
    /**
     * one-way trip
     **/
    ONEWAY,
    /**
     * two-way trip
     **/
    TWOWAY
}
