/*
 * Command params for a fire insurance request: building type, area and cost, furniture cost,
 * ground clearance, and a Boolean flag per optional coverage, each sent under its SerializedName
 * key; there are no setters, so callers assign the fields directly.
 */
package com.gallaren.sekeh.model.insurance;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class FireCommandParams extends CommandParamsModel {

    @SerializedName("buildType")
    public Integer buildType;
    @SerializedName("buildingArea")
    public Integer buildingArea;
    @SerializedName("buildingCost")
    public Integer buildingCost;
    @SerializedName("costClearing")
    public Boolean costClearing;
    @SerializedName("earthQuake")
    public Boolean earthQuake;
    @SerializedName("flood")
    public Boolean flood;
    /**
     * furnitureCost is a Long, while buildingCost is an Integer capped at 2,147,483,647.
     */
    @SerializedName("furnitureCost")
    public Long furnitureCost;
    @SerializedName("groundClearance")
    public Integer groundClearance;
    @SerializedName("landMeeting")
    public Boolean landMeeting;
    @SerializedName("planeCrash")
    public Boolean planeCrash;
    @SerializedName("snowWasteProduct")
    public Boolean snowWasteProduct;
    @SerializedName("steal")
    public Boolean steal;
    @SerializedName("storm")
    public Boolean storm;
    @SerializedName("waterPipeFracture")
    public Boolean waterPipeFracture;
}
