/*
 * Holds one bill-inquiry exchange: the constructor builds the outgoing request from a single
 * number, which ends up as the mobileNumber command parameter, and the response field is filled
 * from the JSON reply under the key response. The nested request, params and response classes are
 * inner classes, so building one in code needs an enclosing BillInquiry instance. Url is the
 * endpoint path for this exchange.
 */
package com.gallaren.sekeh.model.inquiry;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import app.keyvalue.KeyValuePair;

public class BillInquiry implements Serializable {

    public static final String Url = "/client-rest-api/v1/inquiry/billInquiry";
    @SerializedName("response")
    public BillInquiryResponse response;
    @SerializedName("request")
    public BillInquiryRequest request;

    /**
     * The id passes through BillInquiryRequest unchanged and is sent as mobileNumber; response
     * stays null until a reply fills it.
     */
    public BillInquiry(String id) {
        request = new BillInquiryRequest(id);
    }


    public class BillInquiryRequest extends RequestModel {
        @SerializedName("commandParams")
        public BillInquiryCommandParams commandParams;

        public BillInquiryRequest(String number) {
            this.commandParams = new BillInquiryCommandParams(number);
        }
    }


    public class InquiryBillModel implements Serializable {
        @SerializedName("billId")
        public String billId;
        @SerializedName("paymentId")
        public String paymentId;
        @SerializedName("type")
        public String type;
        @SerializedName("details")
        private List<KeyValuePair<String, String>> details = null;
        @SerializedName("amount")
        public Long amount;
        @SerializedName("description")
        public String description;

        public List getDetails() {
            return details;
        }

    }

    public class BillInquiryResponse extends ResponseModel {
        @SerializedName("inquiryBillModels")
        public List<InquiryBillModel> inquiryBillModels = null;
    }

    public class BillInquiryCommandParams extends CommandParamsModel {

        @SerializedName("mobileNumber")
        public String mobileNumber;

        public BillInquiryCommandParams(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }
    }

}
