/*
 * Request parameters carrying a national code plus an inquiry number, serialized by Gson under
 * those two names.
 */
package com.gallaren.sekeh.activities.share.models;

import com.google.gson.annotations.SerializedName;

public class InquiryParams extends NationalCodeParams {
    @SerializedName("inquiryNumber")
    public String inquiryNumber;

    public InquiryParams(String nationalCode, String inquiryNumber) {
        super(nationalCode);
        this.inquiryNumber = inquiryNumber;
    }
}
