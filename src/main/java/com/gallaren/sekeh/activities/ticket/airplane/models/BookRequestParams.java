/*
 * Request parameters for booking the chosen flights, each sent under its SerializedName key. They
 * hold the passenger and contact bundle, the selected FlightInfo list, both airports, the travel
 * dates, the search id and the zone type. Builder collects these one setter at a time, and build
 * passes them to the constructor in its fixed positional order.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookRequestParams extends CommandParamsModel {

    @SerializedName("bookModel")
    public BookModel bookModel;

    @SerializedName("flights")
    public List<FlightInfo> flights;


    @SerializedName("fromAirPort")
    public String fromAirPort;


    @SerializedName("fromDate")
    public String fromDate;


    /**
     * Carried through as given; nothing here checks it against fromDate.
     */
    @SerializedName("returnDate")
    public String returnDate;


    @SerializedName("searchId")
    public String searchId;

    @SerializedName("toAirPort")
    public String toAirPort;

    @SerializedName("zoneType")
    public String zoneType;

    /**
     * After flights come six Strings in the order fromAirPort, fromDate, returnDate, searchId,
     * toAirPort, zoneType. Swapping two of them still compiles, so Builder's named setters are the
     * way to keep them apart.
     */
    public BookRequestParams(BookModel bookModel, List<FlightInfo> flights, String fromAirPort, String fromDate, String returnDate, String searchId, String toAirPort, String zoneType) {
        this.bookModel = bookModel;
        this.flights = flights;
        this.fromAirPort = fromAirPort;
        this.fromDate = fromDate;
        this.returnDate = returnDate;
        this.searchId = searchId;
        this.toAirPort = toAirPort;
        this.zoneType = zoneType;
    }

    /**
     * No setter is required, and a field that is never set reaches the constructor as null. build
     * can be called again to make another instance, which shares the same bookModel and flights
     * references.
     */
    public static class Builder {

        private BookModel bookModel;
        private List<FlightInfo> flights;

        private String fromAirPort;
        private String fromDate;
        private String returnDate;
        private String searchId;
        private String toAirPort;
        private String zoneType;

        public BookRequestParams build() {
            return new BookRequestParams(bookModel, flights, fromAirPort, fromDate, returnDate, searchId, toAirPort, zoneType);
        }

        public Builder setBookModel(BookModel bookModel) {
            this.bookModel = bookModel;
            return this;
        }

        public Builder setFlights(List<FlightInfo> flights) {
            this.flights = flights;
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

        public Builder setReturnDate(String returnDate) {
            this.returnDate = returnDate;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setToAirPort(String toAirPort) {
            this.toAirPort = toAirPort;
            return this;
        }

        public Builder setZoneType(String zoneType) {
            this.zoneType = zoneType;
            return this;
        }

    }

}
