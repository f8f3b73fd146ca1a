/*
 * Passenger data sent in a ticket order, together with the booked seat numbers. Helpers format the
 * name last-then-first and list the seats as text.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PassengerInfo implements Serializable {

    @SerializedName("firstName")
    String firstName;
    @SerializedName("lastName")
    String lastName;
    @SerializedName("nationalCode")
    String nationalCode;
    @SerializedName("sexType")
    String sexType;
    @SerializedName("seatNumbers")
    List<Integer> seatNumbers;


    public PassengerInfo(String firstname, String lastName, String nationalCode, String sexType, List<Integer> seatNumbers) {
        this.firstName = firstname;
        this.lastName = lastName;
        this.nationalCode = nationalCode;
        this.sexType = sexType;
        // Copies the list, so later changes to the caller's list do not reach it. A null list
        // throws NullPointerException.
        this.seatNumbers = new ArrayList<>(seatNumbers);
    }


    public String getFullName() {
        return String.format("%s %s", lastName != null && !lastName.equals("null") ? this.lastName : "", firstName != null && !firstName.equals("null") ? firstName : "");
    }

    public int getSeatCount() {
        // A null list counts as zero seats.
        return seatNumbers != null ? seatNumbers.size() : 0;
    }

    public String getSeatNumbersText(){
        String s = "";
        for (Integer i: seatNumbers){
            s = s.concat(i + " - ");
        }
        // Cuts at the last dash: seats 3 and 4 build "3 - 4 - " and return "3 - 4 ". An empty list
        // throws StringIndexOutOfBoundsException.
        return s.substring(0, s.lastIndexOf("-"));
    }
}
