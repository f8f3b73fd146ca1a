/*
 * Identifies a reserved ticket for payment by move date, train number and ticket number, built
 * only by copying those three values from a ReserveInfo.
 */
package com.gallaren.sekeh.activities.raja.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TicketInfo implements Serializable {
    @SerializedName("moveDate")
    public String moveDate;

    @SerializedName("trainNumber")
    public int trainNumber;

    @SerializedName("ticketNumber")
    public String ticketNumber;

    public TicketInfo(ReserveInfo reserveInfo) {
        this.moveDate = reserveInfo.getMoveDate();
        // Unboxes the Integer into an int, so a ReserveInfo with no train number throws
        // NullPointerException here.
        this.trainNumber = reserveInfo.getTrainNumber();
        this.ticketNumber = reserveInfo.getTicketNumber();
    }
}
