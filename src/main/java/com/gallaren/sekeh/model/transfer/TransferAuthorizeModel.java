/*
 * Pairs a transfer-authorize request, built from source and target card, amount and mobile, with a
 * response model read from the JSON key response. It is a plain Serializable holder, not a payment
 * model, and it exposes only the tracking code held in its command params.
 */
package com.gallaren.sekeh.model.transfer;

import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.TransferAuthorizeCommandParams;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TransferAuthorizeModel implements Serializable {
    /**
     * Same path string as CardTransferModel.Url.
     */
    public static final String Url = "/client-rest-api/v1/transfer/cardTransferAuthorize";

    @SerializedName("request")
    public TransferAuthorizeRequest request;

    @SerializedName("response")
    public TransferAuthorizeResponseModel response;

    public TransferAuthorizeModel(String pan, String maskedPan, long amount, String targetPan, String targetMaskedPan, String mobile) {
        request = new TransferAuthorizeRequest(pan, maskedPan, amount, targetPan, targetMaskedPan, mobile);
    }

    /**
     * This class never sets a tracking code, so the value is whatever
     * TransferAuthorizeCommandParams holds.
     */
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }

    public class TransferAuthorizeRequest extends RequestModel {
        @SerializedName("commandParams")
        public TransferAuthorizeCommandParams commandParams;

        public TransferAuthorizeRequest(String pan, String maskedPan, long amount, String targetPan, String targetMaskedPan, String mobile) {
            commandParams = new TransferAuthorizeCommandParams(pan, maskedPan, amount, targetPan, targetMaskedPan, mobile);
        }
    }

    /**
     * Reply fields are read from their JSON keys: the card owner, a payerIdFlag, the target PAN
     * and the masked forms of both card numbers.
     */
    public class TransferAuthorizeResponseModel extends ResponseModel {
        @SerializedName("cardOwner")
        public String cardOwner;

        @SerializedName("payerIdFlag")
        public boolean payerIdFlag;

        @SerializedName("targetPan")
        public String targetPan;

        @SerializedName("targetMaskedPan")
        public String targetMaskedPan;

        @SerializedName("maskedPan")
        public String maskedPan;
    }
}
