/*
 * Gson model of one highway as read from a response: its id, name, numeric code and the list of
 * toll items on it.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.models;

import com.gallaren.sekeh.model.generals.SimpleData;

import java.util.List;

public class HighwayInfo extends SimpleData {

    @com.google.gson.annotations.SerializedName("highwayId")
    public String    highwayId;
    @com.google.gson.annotations.SerializedName("highwayName")
    public String    highwayName;
    @com.google.gson.annotations.SerializedName("highwayCode")
    public Integer   highwayCode;
    /**
     * Stays null when the JSON has no "tolls" key, so callers must check before iterating.
     */
    @com.google.gson.annotations.SerializedName("tolls")
    public List<TollItem> tolls = null;



    /**
     * Returns the name as the item's data, so code that handles it as SimpleData gets the highway
     * name.
     */
    @Override
    public String getData() {
        return highwayName;
    }
}
