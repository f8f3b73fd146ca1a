/*
 * Groups the passenger list and contact details that BookRequestParams sends as bookModel. The
 * constructor takes passengers first but stores both references as given.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookModel implements Serializable {

    @SerializedName("contactInfo")
    public ContactInfo contactInfo;
    @SerializedName("passengerList")
    public List<Passenger2> passengerList;

    public BookModel(List<Passenger2> passengerList, ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
        this.passengerList = passengerList;
    }
}
