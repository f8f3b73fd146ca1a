/*
 * Station with an id and a name; getData returns the name as its display text, while the id is
 * kept for lookups and requests.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class StationsModel extends SimpleData{

    @SerializedName("id")
    private int id;

    @SerializedName("station")
    private String station;

    public StationsModel(int id, String station) {
        this.id = id;
        this.station = station;
    }


    @Override
    public String getData() {
        return getStation();
    }

    public int getId() {
        return id;
    }

    public String getStation() {
        return station;
    }
}
