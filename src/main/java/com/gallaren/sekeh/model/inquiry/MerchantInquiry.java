/*
 * Models a merchant-id inquiry as a transaction: the one-argument constructor builds the request
 * whose command params carry the merchant id, and the reply fills response with the merchant's
 * name, id and needPayerId flag. The tracking code lives on the request's command params and is
 * reached through getTrackingCode and setTrackingCode.
 */
package com.gallaren.sekeh.model.inquiry;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.TransactionModel;

import com.google.gson.annotations.SerializedName;

public class MerchantInquiry extends TransactionModel {

    public static final String Url = "/client-rest-api/v1/inquiry/merchantInquiry";
    @SerializedName("response")
    public MerchantInquiryResponse response;
    @SerializedName("request")
    public MerchantInquiryRequest request;

    /**
     * Leaves request null, so both tracking-code methods throw NullPointerException until request
     * is assigned.
     */
    public MerchantInquiry() {
    }

    public MerchantInquiry(String merchantId) {
        this.request = new MerchantInquiryRequest(merchantId);
    }


    /**
     * Delegates to the command params, whose tracking-code members come from CommandParamsModel,
     * so the value read or set here is the one serialized with the request.
     */
    @Override
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }

    @Override
    public void setTrackingCode(String code) {
        request.commandParams.setTrackingCode(code);
    }

    public class MerchantInquiryRequest extends RequestModel {
        @SerializedName("commandParams")
        public MerchantInquiryCommandParams commandParams;

        public MerchantInquiryRequest(String merchantId) {
            this.commandParams = new MerchantInquiryCommandParams(merchantId);
        }
    }


    public class MerchantInquiryCommandParams extends CommandParamsModel {

        @SerializedName("merchantId")
        public String merchantId;

        public MerchantInquiryCommandParams(String merchantId) {
            this.merchantId = merchantId;
        }
    }

    public class MerchantInquiryResponse extends ResponseModel {
        @SerializedName("merchantName")
        public String merchantName;
        @SerializedName("merchantId")
        public String merchantId;
        @SerializedName("needPayerId")
        public Boolean needPayerId;

    }

}
