/*
 * Gives each passenger type a display label; JANBAZ and COMPARTMENT carry an empty label.
 */
package com.gallaren.sekeh.model.enumerate;

public enum PassengerType {
    ADULT("بزرگسال"),
    CHILD("کودک"),
    INFANT("نوزاد"),
    JANBAZ(""),
    COMPARTMENT("");

    private String value;

    PassengerType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
