/*
 * Carries a bill type and number for MultiTypeBillInquiry; both fields are private with no
 * getters, so they are only read by Gson's reflective serialization under billType and number.
 */
package com.gallaren.sekeh.model.inquiry;

import com.gallaren.sekeh.data.enumiraton.BillType;
import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class MultiTypeBillInquiryCommandParams extends CommandParamsModel {
    @SerializedName("billType")
    private BillType billType;

    @SerializedName("number")
    private String number;

    public MultiTypeBillInquiryCommandParams(BillType type, String number) {
        this.billType = type;
        this.number = number;
    }
}
