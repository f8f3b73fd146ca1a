/*
 * The yearly toll inquiry result as Gson reads it: a GenericResponseModel of YearlyTollItem rows
 * plus the total amount, supplementary data, toll id and enquiry id that onBillSelected passes
 * into the payment.
 */
package com.gallaren.sekeh.activities.car.toll.yearly.models;

import com.gallaren.sekeh.model.generals.GenericResponseModel;

import com.google.gson.annotations.SerializedName;

public class YearlyTollResponse extends GenericResponseModel<YearlyTollItem> {

    @SerializedName("amount")
    public long amount;
    @SerializedName("supplementaryData")
    String supplementaryData;
    @SerializedName("tollId")
    String tollId;
    @SerializedName("enquiryId")
    String enquiryId;


    public long getAmount() {
        return amount;
    }


    public String getEnquiryId() {
        return enquiryId;
    }


    public String getSupplementaryData() {
        return supplementaryData;

    }


}
