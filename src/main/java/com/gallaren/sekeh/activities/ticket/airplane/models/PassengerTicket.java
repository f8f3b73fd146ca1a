/*
 * Holds one passenger's ticket as read by Gson, including its list of flight segments, and exposes
 * getters that read display values from those segments. Most segment getters read the first
 * segment; getArrivalCityDisplayName reads the last, so a multi-leg ticket shows its overall
 * destination. Every segment getter needs flightDetails to be non-null and non-empty, or it
 * throws.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PassengerTicket implements Serializable {

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("ticketNumber")
    public String ticketNumber;

    @SerializedName("email")
    public String email;

    @SerializedName("fnppnrCode")
    public String fnppnrCode;

    @SerializedName("totalAmount")
    public Integer totalAmount;

    @SerializedName("flightDetails")
    public List<FlightSegment> flightDetails = null;

    @SerializedName("canceled")
    public boolean canceled;

    /**
     * Unlike FlightInfo2.loadImage, hands the URL to Picasso without checking for an empty value.
     */
    public static void loadImage(ImageView imageView, String url) {
        Picasso.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }

    public String getDepartureAirportName() {
        return this.flightDetails.get(0).departureAirportName;
    }

    public String getArrivalAirportName() {
        return this.flightDetails.get(0).arrivalAirportName;

    }

    public String getArrivalUtcTime() {
        return this.flightDetails.get(0).flightNumber;

    }

    public String getArrivalTime() {
        return this.flightDetails.get(0).arrivalTime;
    }

    public String getDepartureCityDisplayName() {
        return this.flightDetails.get(0).getDepartureCityName();
    }

    public String getDepartureAirport() {
        return this.flightDetails.get(0).logo;
    }

    /**
     * A null name part is formatted as the text "null".
     */
    public String getPassengerFullName() {
        return String.format("%s %s", firstName, lastName);
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    /**
     * Reads the last segment, so for legs A→B and B→C it returns C's city; a single-segment ticket
     * uses that one segment.
     */
    public String getArrivalCityDisplayName() {
        return flightDetails.get(flightDetails.size() - 1).getArrivalCityName();
    }
}
