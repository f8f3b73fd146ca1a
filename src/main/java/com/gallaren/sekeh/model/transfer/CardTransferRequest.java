/*
 * Wraps CardTransferCommandParams as the commandParams of a request. It either takes a prepared
 * params object or builds one from card, amount, target card, payer id, authentication data and
 * tracking code.
 */
package com.gallaren.sekeh.model.transfer;

import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardTransferCommandParams;
import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class CardTransferRequest extends RequestModel {

    @SerializedName("commandParams")
    public CardTransferCommandParams commandParams;

    public CardTransferRequest(CardTransferCommandParams commandParams) {
        this.commandParams = commandParams;
    }

    /**
     * CardTransferModel passes its mobile argument into payerId here.
     */
    public CardTransferRequest(String pan, String maskedPan, long amount, String targetPan, String targetMaskedPan, String payerId, CardAuthenticateData cardAuthenticateData, String trackingCode) {
        commandParams = new CardTransferCommandParams(pan, maskedPan, amount, targetPan, targetMaskedPan, payerId, cardAuthenticateData, trackingCode);
    }
}
