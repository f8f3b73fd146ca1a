package com.gallaren.sekeh.activities.car.toll.freeway.models;

import com.gallaren.sekeh.model.generals.GenericResponseModel;

/**
 * Enquiry result with a TollBill payload; amount is a primitive long, so it reads 0 rather than
 * null when unset.
 */
public class TollEnquiryResponse extends GenericResponseModel<TollBill> {

    @sg.b_2("amount")
    public long                         amount;

    @sg.b_2("enquiryId")
    String                      enquiryId;


    @sg.b_2("supplementaryData")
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
