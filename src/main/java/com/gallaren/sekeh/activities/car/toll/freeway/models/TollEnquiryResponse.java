/*
 * Toll enquiry response: a generic response typed on TollBill that also carries a total amount, an
 * enquiry id and a supplementary data string read from the JSON.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.models;

import com.gallaren.sekeh.model.generals.GenericResponseModel;

public class TollEnquiryResponse extends GenericResponseModel<TollBill> {

    /**
     * Public as well as exposed through getAmount; a missing key leaves it at 0.
     */
    @com.google.gson.annotations.SerializedName("amount")
    public long                         amount;

    @com.google.gson.annotations.SerializedName("enquiryId")
    String                      enquiryId;


    @com.google.gson.annotations.SerializedName("supplementaryData")
    String                      supplementaryData;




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
