/*
 * Search parameters for bus trips between two places on a date. They can only be created through
 * TripSearchParamsBuilder because the constructor is private, and the date can be changed
 * afterwards with setDate.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class TripSearchParams extends CommandParamsModel {

    @SerializedName("from")
    String from;

    @SerializedName("to")
    String to;

    @SerializedName("date")
    String date;

    /**
     * Takes to before from. build passes them in that order, so keep both in step if the signature
     * changes.
     */
    private TripSearchParams(String to, String from, String date) {
        this.to = to;
        this.from = from;
        this.date = date;
    }

    public static class TripSearchParamsBuilder {
        String from, to, date;

        public TripSearchParams build() {
            return new TripSearchParams(to, from, date);
        }

        public TripSearchParamsBuilder setDate(String date) {
            this.date = date;
            return this;
        }

        public TripSearchParamsBuilder setFrom(String from) {
            this.from = from;
            return this;
        }

        public TripSearchParamsBuilder setTo(String to) {
            this.to = to;
            return this;
        }
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
