package com.gallaren.sekeh.activities.ticket.bus.models;

import android.text.TextUtils;

import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import sg.b_2;

public class BusTicketInfo extends ResponseModel {

    @b_2("traceNumber")
    public String traceNumber;

    @b_2("ticketNumber")
    public String ticketNumber;

    @b_2("company")
    public String company;

    @b_2("origin")
    public Location origin;

    @b_2("destination")
    public Location destination;

    @b_2("discount")
    public Integer discount;

    @b_2("price")
    public Integer price;

    @b_2("departureDate")
    public String departureDate;

    @b_2("busType")
    public String busType;

    @b_2("passenger")
    public PassengerDetail passenger;
    @b_2("companyLogo")
    public String companyLogo;

    @b_2("status")
    public String status;

    /**
     * Gives "city-terminal", or just the city when the terminal is null or empty. A null
     * destination throws.
     */
    public String getDestinationLabel() {
        return TextUtils.isEmpty(destination.terminal) ?
                destination.city : destination.city + "-" + destination.terminal;
    }

    /**
     * Same rule as the destination label, for origin.
     */
    public String getOriginLabel() {
        return TextUtils.isEmpty(origin.terminal) ?
                origin.city : origin.city + "-" + origin.terminal;
    }

    public String getPassengerName() {
        return passenger.getFullName();
    }

    /**
     * Only an exact empty string counts as empty. A null status throws.
     */
    public boolean isStatusEmpty() {
        return status.equals("");
    }

    public void setStatus(String status) {
        this.status = status;
    }

    class Location implements Serializable {
        @b_2("city")
        public String city;

        @b_2("terminal")
        public String terminal;
    }

    class PassengerDetail implements Serializable {
        @b_2("firstName")
        public String firstName;

        @b_2("lastName")
        public String lastName;

        @b_2("sexType")
        public String sexType;

        @b_2("nationalCode")
        public String nationalCode;

        @b_2("seatNumbers")
        public List<Integer> seatNumbers;

        /**
         * Puts the last name first. A null value or the literal text "null" becomes empty.
         */
        public String getFullName() {
            return String.format("%s %s", lastName != null && !lastName.equals("null") ? this.lastName : "",
                    firstName != null && !firstName.equals("null") ? firstName : "");
        }

    }
}
