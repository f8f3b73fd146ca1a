/*
 * Request body for a bill inquiry by type and number; the constructor stores the given params
 * object itself as commandParams, so later changes to that object show up here.
 */
package com.gallaren.sekeh.model.inquiry;

import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class MultiTypeBillInquiry extends RequestModel {
    @SerializedName("commandParams")
    public MultiTypeBillInquiryCommandParams commandParams;

    public MultiTypeBillInquiry(MultiTypeBillInquiryCommandParams multiTypeBillInquiryCommandParams) {
        commandParams = multiTypeBillInquiryCommandParams;
    }
}
