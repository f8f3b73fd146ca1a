/*
 * Holds the reservation details for one leg of a trip as read from JSON: passenger amounts, wagon
 * and compartment numbers, services, and the move date, train and ticket numbers.
 * getPriceTiketInfo copies the last three into a TicketInfo, which the payment request carries.
 */
package com.gallaren.sekeh.activities.raja.models;

import com.gallaren.sekeh.model.generals.Food;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReserveInfo implements Serializable {
    @SerializedName("adultAmount")
    public Integer adultAmount;

    @SerializedName("wagonNumbers")
    public String wagonNumbers;

    @SerializedName("moveDate")
    public String moveDate;

    @SerializedName("trainNumber")
    public Integer trainNumber;

    @SerializedName("childAmount")
    public Integer childAmount;

    @SerializedName("exclusiveAmount")
    public Integer exclusiveAmount;

    @SerializedName("ticketNumber")
    public String ticketNumber;

    @SerializedName("compartmentNumbers")
    public String compartmentNumbers;

    @SerializedName("services")
    public List<Food> services = null;

    /**
     * Returns a new TicketInfo on each call, so changing the returned object leaves this
     * ReserveInfo untouched.
     */
    public TicketInfo getPriceTiketInfo() {
        return new TicketInfo(this);
    }

    public String getMoveDate() {
        return moveDate;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public Integer getTrainNumber() { return trainNumber; }
}
