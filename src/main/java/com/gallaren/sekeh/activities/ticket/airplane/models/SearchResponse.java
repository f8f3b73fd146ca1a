/*
 * Gson target for search results. It holds the searchId that the detail and booking parameters
 * carry again, and the departing and returning FlightInfo lists, each left null when its key is
 * absent.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse extends ResponseModel {

    @SerializedName("searchId")
    public String searchId;

    @SerializedName("departing")
    public List<FlightInfo> departingFlights = null;

    @SerializedName("returning")
    public List<FlightInfo> returningFlights = null;

}
