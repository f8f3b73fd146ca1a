/*
 * Gson model of an issued bus ticket: trace and ticket numbers, company, origin and destination
 * locations, price, discount, departure date, passenger details and status. Its helpers turn the
 * nested parts into display text. A location reads "city-terminal", or just the city when the
 * terminal is null or empty. The passenger name puts the last name first.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

import android.text.TextUtils;

import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BusTicketInfo extends ResponseModel {

    @SerializedName("traceNumber")
    public String traceNumber;

    @SerializedName("ticketNumber")
    public String ticketNumber;

    @SerializedName("company")
    public String company;

    @SerializedName("origin")
    public Location origin;

    @SerializedName("destination")
    public Location destination;

    @SerializedName("discount")
    public Integer discount;

    @SerializedName("price")
    public Integer price;

    @SerializedName("departureDate")
    public String departureDate;

    @SerializedName("busType")
    public String busType;

    @SerializedName("passenger")
    public PassengerDetail passenger;
    @SerializedName("companyLogo")
    public String companyLogo;

    @SerializedName("status")
    public String status;

    public String getDestinationLabel() {
        // Throws NullPointerException if the response has no destination. For example, city A with
        // terminal T gives "A-T", and city A with an empty terminal gives "A".
        return TextUtils.isEmpty(destination.terminal) ?
                destination.city : destination.city + "-" + destination.terminal;
    }

    public String getOriginLabel() {
        return TextUtils.isEmpty(origin.terminal) ?
                origin.city : origin.city + "-" + origin.terminal;
    }

    public String getPassengerName() {
        // Throws NullPointerException when the response has no passenger.
        return passenger.getFullName();
    }

    public boolean isStatusEmpty() {
        // Throws NullPointerException if status is null; only an empty string counts as empty.
        return status.equals("");
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Route endpoint read by getOriginLabel and getDestinationLabel.
     */
    class Location implements Serializable {
        @SerializedName("city")
        public String city;

        @SerializedName("terminal")
        public String terminal;
    }

    class PassengerDetail implements Serializable {
        @SerializedName("firstName")
        public String firstName;

        @SerializedName("lastName")
        public String lastName;

        @SerializedName("sexType")
        public String sexType;

        @SerializedName("nationalCode")
        public String nationalCode;

        @SerializedName("seatNumbers")
        public List<Integer> seatNumbers;

        public String getFullName() {
            // Null names and the literal text "null" both become empty. A missing first name gives
            // "Last " with a trailing space.
            return String.format("%s %s", lastName != null && !lastName.equals("null") ? this.lastName : "",
                    firstName != null && !firstName.equals("null") ? firstName : "");
        }

    }
}
