package com.gallaren.sekeh.model.transfer;

import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.TransferAuthorizeCommandParams;

import java.io.Serializable;

import sg.b_2;

/**
 * Serializable. Its inner request and response classes are non-static, so each holds a reference
 * to its enclosing model.
 */
public class TransferAuthorizeModel implements Serializable {
    /**
     * Same path as CardTransferModel.Url.
     */
    public static final String Url = "/client-rest-api/v1/transfer/cardTransferAuthorize";

    @b_2("request")
    public TransferAuthorizeRequest request;

    @b_2("response")
    public TransferAuthorizeResponseModel response;

    public TransferAuthorizeModel(String pan, String maskedPan, long amount, String targetPan, String targetMaskedPan, String mobile) {
        request = new TransferAuthorizeRequest(pan, maskedPan, amount, targetPan, targetMaskedPan, mobile);
    }

    /**
     * The request is always set by the only constructor, so this never sees a null request.
     */
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }

    public class TransferAuthorizeRequest extends RequestModel {
        @b_2("commandParams")
        public TransferAuthorizeCommandParams commandParams;

        public TransferAuthorizeRequest(String pan, String maskedPan, long amount, String targetPan, String targetMaskedPan, String mobile) {
            commandParams = new TransferAuthorizeCommandParams(pan, maskedPan, amount, targetPan, targetMaskedPan, mobile);
        }
    }

    public class TransferAuthorizeResponseModel extends ResponseModel {
        @b_2("cardOwner")
        public String cardOwner;

        /**
         * Primitive boolean, so it is false unless a value is assigned.
         */
        @b_2("payerIdFlag")
        public boolean payerIdFlag;

        @b_2("targetPan")
        public String targetPan;

        @b_2("targetMaskedPan")
        public String targetMaskedPan;

        @b_2("maskedPan")
        public String maskedPan;
    }
}
