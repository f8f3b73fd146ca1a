/*
 * Wraps a dynamic PIN request for sending: the five-argument constructor builds a request whose
 * commandParams carry the card number, amount, command, merchant id and additional data, and a
 * response slot sits beside it.
 */
package com.gallaren.sekeh.model.dynamic_pin;

import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class DynamicPin {
    @SerializedName("request")
    public DynamicPinRequest request;
    @SerializedName("response")
    public ResponseModel response;

    /**
     * Leaves both request and response null.
     */
    public DynamicPin() {

    }

    public DynamicPin(String pan, String amount, String command, String merchantId, String additionalData) {
        request = new DynamicPinRequest(pan, amount, command, merchantId, additionalData);
    }

    public class DynamicPinRequest extends RequestModel {
        @SerializedName("commandParams")
        public DynamicPinCommandParams commandParams;

        /**
         * Copies each argument into a fresh DynamicPinCommandParams; no value is checked or
         * changed here.
         */
        public DynamicPinRequest(String pan, String amount, String command, String merchantId, String additionalData) {
            this.commandParams = new DynamicPinCommandParams();
            commandParams.pan = pan;
            commandParams.amount = amount;
            commandParams.command = command;
            commandParams.merchantId = merchantId;
            commandParams.additionalData = additionalData;
        }
    }
}
