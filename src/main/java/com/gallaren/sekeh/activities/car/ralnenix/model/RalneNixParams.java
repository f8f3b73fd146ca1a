/*
 * Carries a vehicle plate number and a city code as command parameters, which Gson writes under
 * the keys pelakNo and city; the constructor sets both.
 */
package com.gallaren.sekeh.activities.car.ralnenix.model;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class RalneNixParams extends CommandParamsModel {

    @SerializedName("pelakNo")
    String pelakNo;
    @SerializedName("city")
    int city;

    public RalneNixParams(int city, String pelakNo) {
        this.city=city;
        this.pelakNo=pelakNo;
    }


    public String getPelakNo() {
        return pelakNo;
    }


}
