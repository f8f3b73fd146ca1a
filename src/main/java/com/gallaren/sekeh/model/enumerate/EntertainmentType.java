package com.gallaren.sekeh.model.enumerate;

/**
 * Only these two kinds exist; a switch on this type has no other case.
 */
public enum EntertainmentType {
    /**
     * vip entertainment
     **/
    VIP,
    /**
     * normal entertainment
     **/
    REGULAR
}
