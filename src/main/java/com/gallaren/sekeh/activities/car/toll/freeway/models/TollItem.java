/*
 * Gson model of one toll at a station for one vehicle type, with its amount fields and the station
 * name, which is returned as its data.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.models;

import com.gallaren.sekeh.model.generals.SimpleData;

public class TollItem extends SimpleData {

    @com.google.gson.annotations.SerializedName("stationId")
    public         Integer stationId;
    @com.google.gson.annotations.SerializedName("vehicleType")
    public         Integer vehicleType;
    @com.google.gson.annotations.SerializedName("amountId")
    public         String  amountId;
    /**
     * Boxed Integer, so it is null when the JSON omits it; TollAdapter formats it for display.
     */
    @com.google.gson.annotations.SerializedName("amount")
    public         Integer amount;
    @com.google.gson.annotations.SerializedName("stationName")
    public         String  stationName;
    @com.google.gson.annotations.SerializedName("amountCode")
    public         Integer amountCode;



    @Override
    public String getData() {
        return stationName;
    }
}
