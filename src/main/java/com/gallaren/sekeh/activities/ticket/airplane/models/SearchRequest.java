/*
 * Flight search parameters, each sent under its SerializedName key: passenger counts by age group,
 * origin and destination airport codes with place ids, departure and return dates, and the zone
 * type. The constructor is package-private, so outside this package requests come from Builder.
 * build converts the FlightScope to its enum name for zoneType.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

public class SearchRequest extends CommandParamsModel {


    @SerializedName(value = "adult")
    public Integer adult;

    @SerializedName(value = "child")
    public Integer child;

    @SerializedName(value = "infant")
    public Integer infant;

    @SerializedName(value = "fromAirPort")
    public String fromAirPort;

    @SerializedName(value = "fromDate")
    public String fromDate;

    @SerializedName(value = "toAirPort")
    public String toAirPort;

    @SerializedName(value = "returnDate")
    public String returnDate;

    @SerializedName(value = "zoneType")
    public String zoneType;

    /**
     * The constructor overwrites this "0" start value (and the one below). A built request carries
     * whatever the Builder held, which is null when its place id was never set;
     * AirportCity.getPlaceId supplies "0" for a missing id.
     */
    @SerializedName("fromAirportPlaceId")
    public String fromAirportPlaceId = "0";

    @SerializedName("toAirportPlaceId")
    public String toAirportPlaceId = "0";


    /**
     * Takes int counts while Builder holds Integer, so build unboxes adult, child and infant and
     * throws NullPointerException if any of them was not set. A zero count passes through as 0.
     */
    SearchRequest(int adult, int child, int infant, String fromAirPort, String fromAirportPlaceId,
                  String fromDate, String toAirPort, String toAirportPlaceId, String returnDate, String zoneType) {
        this.adult = adult;
        this.child = child;
        this.infant = infant;
        this.fromAirPort = fromAirPort;
        this.fromDate = fromDate;
        this.toAirPort = toAirPort;
        this.returnDate = returnDate;
        this.zoneType = zoneType;
        this.fromAirportPlaceId = fromAirportPlaceId;
        this.toAirportPlaceId = toAirportPlaceId;
    }


    /**
     * fromDate is the only field with a setter after construction.
     */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }


    // region Builder
    public static class Builder {

        Integer adult;
        Integer child;
        Integer infant;
        String fromAirPort;
        String toAirPort;
        String fromDate;
        String returnDate;
        FlightScope zoneType;
        String fromAirportPlaceId;
        String toAirportPlaceId;

        /**
         * zoneType must be set, since name() is called on it; the String fields may stay null.
         */
        public SearchRequest build() {
            return new SearchRequest(adult, child, infant, fromAirPort, fromAirportPlaceId
                    , fromDate, toAirPort, toAirportPlaceId, returnDate, zoneType.name());
        }

        public Builder setAdult(Integer adult) {
            this.adult = adult;
            return this;
        }

        public Builder setChild(Integer child) {
            this.child = child;
            return this;
        }

        public Builder setFromAirPort(String fromAirPort) {
            this.fromAirPort = fromAirPort;
            return this;
        }

        public Builder setFromDate(String fromDate) {
            this.fromDate = fromDate;
            return this;
        }

        public Builder setFromAirportPlaceId(String fromAirportPlaceId) {
            this.fromAirportPlaceId = fromAirportPlaceId;
            return this;
        }

        public Builder setInfant(Integer infant) {
            this.infant = infant;
            return this;
        }

        public Builder setToAirPort(String toAirPort) {
            this.toAirPort = toAirPort;
            return this;
        }

        public Builder setReturnDate(String returnDate) {
            this.returnDate = returnDate;
            return this;
        }

        public Builder setToAirportPlaceId(String toAirportPlaceId) {
            this.toAirportPlaceId = toAirportPlaceId;
            return this;
        }

        public Builder setZoneType(FlightScope zoneType) {
            this.zoneType = zoneType;
            return this;
        }

    }
    // endregion

}
