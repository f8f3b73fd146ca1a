/*
 * Request body for an IBAN inquiry that Gson serializes with the single field shebaNo. The
 * constructor is private, so instances come from Builder, and calling build without setShebaNo
 * leaves the field null.
 */
package com.gallaren.sekeh.activities.merchant.iban;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

public class IbanInquiryRequest extends CommandParamsModel {

    @SerializedName("shebaNo")
    String shebaNo;


    private IbanInquiryRequest(String shebaNo) {
        this.shebaNo = shebaNo;
    }

    public static class Builder {
        private String shebaNo;

        public Builder setShebaNo(String shebaNo) {
            this.shebaNo = shebaNo;
            return this;
        }


        public IbanInquiryRequest build() {
            return new IbanInquiryRequest(shebaNo);
        }
    }

}
