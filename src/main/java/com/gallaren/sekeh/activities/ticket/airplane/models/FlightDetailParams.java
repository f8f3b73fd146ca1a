/*
 * Parameters for fetching one flight's details: a flight id from a search result together with the
 * searchId of that same search. They can be set through the constructor or the small Builder.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

public class FlightDetailParams extends CommandParamsModel {

    @SerializedName("flightId")
    public String flightId;

    @SerializedName("searchId")
    public String searchId;


    public FlightDetailParams(String flightId, String searchId) {
        this.flightId = flightId;
        this.searchId = searchId;
    }

    /**
     * Unset values stay null in the built object, and build can be repeated to make further
     * instances.
     */
    public static class Builder {
        String flightId;
        String searchId;

        public FlightDetailParams build() {
            return new FlightDetailParams(flightId, searchId);
        }

        public Builder setFlightId(String flightId) {
            this.flightId = flightId;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }
    }
}
