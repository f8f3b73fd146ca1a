/*
 * Holds the flight form's values as strings for serialization; CipFlightActivity fills it from its
 * fields and picks. The JSON names match the fields except minutes, which travels as "min".
 */
package com.gallaren.sekeh.activities.cip.model.pages;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FlightModel implements Serializable {

    @SerializedName("flightDate")
    String flightDate;

    /**
     * Hours and minutes hold the two halves of the time text split at the colon, or "" when no
     * time was chosen.
     */
    @SerializedName("hours")
    String hours;

    /**
     * The JSON key is "min" even though the field and accessors say minutes.
     */
    @SerializedName("min")
    String minutes;

    @SerializedName("flightNumber")
    String flightNumber;

    /**
     * Holds the key of the picked airline, not its shown label; airport below works the same way.
     */
    @SerializedName("airline")
    String airline;

    @SerializedName("airport")
    String airport;

    public String getAirline() {
        return airline;
    }

    public String getAirport() {
        return airport;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getHours() {
        return hours;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    @Override
    public String toString() {
        // The text labels the airline field "airplane" and leaves flightNumber unquoted, so this
        // output does not match the JSON names.
        return "FlightModel{" +
                "flightDate='" + flightDate + '\'' +
                ", hours='" + hours + '\'' +
                ", min='" + minutes + '\'' +
                ", flightNumber=" + flightNumber +
                ", airplane='" + airline + '\'' +
                ", airport='" + airport + '\'' +
                '}';
    }
}
