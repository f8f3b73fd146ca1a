/*
 * Yearly toll payment parameters on top of PaymentCommandParams; Gson maps each public field to
 * the JSON name in its annotation.
 */
package com.gallaren.sekeh.activities.car.toll.yearly.models;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class YearlyTollRequestParams extends PaymentCommandParams {

    /**
     * Boxed Integer, so an unset amount stays null rather than 0.
     */
    @SerializedName("amount")
    public Integer amount;
    @SerializedName("vehicleType")
    public Integer vehicleType;
    @SerializedName("billIds")
    public String[] billIds;
    /**
     * Starts as null; by default Gson leaves null fields out of the JSON it writes.
     */
    @SerializedName("stationsId")
    public List<Integer> stationsId = null;
    @SerializedName("enquiryId")
    public String enquiryId;
    @SerializedName("pelakNo")
    public String pelakNo;
    @SerializedName("supplementaryData")
    public String supplementaryData;


}
