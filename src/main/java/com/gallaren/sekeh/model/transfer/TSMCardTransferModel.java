/*
 * Models a card transfer that is authenticated by CVV2 instead of CardAuthenticateData. The
 * request wraps TSMCardTransferCommandParams, the setters fill card, payer id and tracking code
 * into it, and pay hands the request to ApiCaller.transferTsmCard. buildRecipte then fills a
 * ServiceReceipt from the request, additionalData and the response passed in, the same way
 * CardTransferModel does, while the top receipt view is left empty.
 */
package com.gallaren.sekeh.model.transfer;

import android.view.ViewStub;

import app.callback3.ApiCallback;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.transaction.history.TransactionHistoryItem;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.PaymentResponseModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.TSMCardTransferCommandParams;
import com.gallaren.sekeh.model.generals.TSMPaymentTransactionModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import network.ApiCaller;

import com.google.gson.annotations.SerializedName;

public class TSMCardTransferModel extends TSMPaymentTransactionModel {

    @SerializedName("request")
    public CardTransferRequest request;

    @SerializedName("response")
    public PaymentResponseModel response;

    /**
     * Leaves request and additionalData unassigned, so the setters, getters and buildRecipte need
     * them set before use.
     */
    public TSMCardTransferModel() {

    }

    public TSMCardTransferModel(TSMCardTransferCommandParams commandParams) {
        request = new CardTransferRequest(commandParams);
        additionalData = new AdditionalData();
    }

    /**
     * Builds the nested request directly from the raw card, amount, mobile, cvv and tracking
     * values, plus a fresh AdditionalData.
     */
    public TSMCardTransferModel(String pan, String maskPan, long amount, String targetPan, String targetMaskPan,
                                String mobile, String cvv, String trackingCode) {
        request = new CardTransferRequest(pan, maskPan, amount, targetPan, targetMaskPan, mobile, cvv, trackingCode);
        additionalData = new AdditionalData();
    }

    @Override
    public void pay(ApiCallback callback) {
        new ApiCaller().transferTsmCard(callback, request);
    }

    /**
     * The password argument is not used. The card is authenticated by cvv2 here, not by
     * CardAuthenticateData.
     */
    @Override
    public void setCardData(String password, String pan, String maskPan, String cvv2) {
        request.commandParams.pan = pan;
        request.commandParams.maskedPan = maskPan;
        request.commandParams.cvv2 = cvv2;
    }

    @Override
    public TopRecieptViewHolder getTopRecieptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub stub) {
                return null;
            }
        };
    }

    @Override
    public void setPayerId(String payerId) {
        request.commandParams.payerId = payerId;
    }

    @Override
    public void setTrackingCode(String trackingCode) {
        request.commandParams.setTrackingCode(trackingCode);
    }

    @Override
    public String getMerchantId() {
        return "";
    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }


    @Override
    public TransactionHistoryItem getPayload() {
        // Created on first use and kept on the command params, so later calls return the same
        // instance.
        if (null == this.request.commandParams.payloadData)
            this.request.commandParams.payloadData = new TransactionHistoryItem();
        return this.request.commandParams.payloadData;
    }


    @Override
    public long getAmount() {
        return request.commandParams.getAmount();
    }

    @Override
    public ServiceReceipt buildRecipte(ResponseModel response) {
        ServiceReceipt receipt = new ReceiptBuilder().build();

        receipt.code = this.additionalData.trnsactionType;
        // Amount and card fields are read from the request params, not from the response.
        receipt.amount = String.valueOf(request.commandParams.getAmount());
        receipt.card = request.commandParams.getPan();
        receipt.maskedPan = request.commandParams.getMaskedPan();
        receipt.targetMaskedPan = request.commandParams.getTargetMaskedPan();
        receipt.bid = request.commandParams.getTargetPan();
        // The date comes from the response passed in. Any exception leaves the date unset,
        // and the receipt is still built.
        try {
            receipt.date = SekehUtils.formatPersianDateTime(response.dateTime);
        } catch (Exception e) {
        }
        receipt.name = this.additionalData.cardHolderName;
        receipt.channel = "Internet";
        receipt.showTimeInfo = "true";
        receipt.comment = this.additionalData.comment;
        receipt.title = this.additionalData.title;
        // These reads are outside the try above, so unlike the date, a null response throws here.
        receipt.refid = response.referenceNumber;
        receipt.taxCode = response.taxCode;
        // additionalData is stored whole as JSON, so its fields not copied above still reach the
        // receipt.
        receipt.additionalData = new Gson().toJson(this.additionalData);

        return receipt;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * TSMCardTransferModel. Its params type is TSMCardTransferCommandParams, not the
     * CardTransferCommandParams of the package-level class.
     */
    public class CardTransferRequest extends RequestModel {

        @SerializedName("commandParams")
        public TSMCardTransferCommandParams commandParams;

        /**
         * Package-private, unlike the other constructor; the TSMCardTransferModel constructor
         * above uses it to wrap params it was handed.
         */
        CardTransferRequest(TSMCardTransferCommandParams commandParams) {
            this.commandParams = commandParams;
        }

        public CardTransferRequest(String pan, String maskPan, long amount, String targetPan, String targetMaskPan,
                                   String mobile, String cvv, String trackingCode) {
            commandParams = new TSMCardTransferCommandParams(pan, maskPan, amount, targetPan, targetMaskPan, mobile, cvv, trackingCode);
        }
    }
}
