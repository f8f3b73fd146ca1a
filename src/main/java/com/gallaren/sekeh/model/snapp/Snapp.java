/*
 * Models a Snapp sale. The request carries amount and mobile number in SnappCommandParams, card
 * data is added later through setCardData, and pay sends the request through ApiCaller by one of
 * two calls chosen by isWallet. After a reply, buildReceipt builds a ServiceReceipt from the
 * stored request values, additionalData and the response passed in. Tracking code and payload sit
 * on the same command params, so the request object is the state the setters and getters share.
 */
package com.gallaren.sekeh.model.snapp;

import app.callback3.ApiCallback;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.transaction.history.TransactionHistoryItem;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;

import network.ApiCaller;

import com.google.gson.annotations.SerializedName;

public class Snapp extends PaymentTransactionModel {
    public static final String Url = "qr/qrSaleRequest";

    @SerializedName("request")
    public SnappRequest request;

    @SerializedName("response")
    public ResponseModel response;

    /**
     * Leaves request null, so every method below that reads request.commandParams needs it
     * assigned before use.
     */
    public Snapp() {
    }

    public Snapp(String amount, String mobile) {
        this.request = new SnappRequest(amount, mobile);
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {

        ServiceReceipt receipt = new ReceiptBuilder().build();

        receipt.code = additionalData.trnsactionType;
        receipt.title = additionalData.title;
        receipt.name = additionalData.name;
        receipt.pid = additionalData.invoiceNo;
        // Date formatting is not guarded here, so a failure in formatPersianDateTime or a null
        // response propagates to the caller.
        receipt.date = SekehUtils.formatPersianDateTime(response.dateTime);
        // amount is already a String, and a null amount becomes the text "null".
        receipt.amount = String.valueOf(request.commandParams.amount);
        receipt.refid = response.referenceNumber;
        receipt.mobilenumber = additionalData.mobileNumber;
        receipt.showTimeInfo = "true";
        receipt.channel = "Internet";
        receipt.taxCode = response.taxCode;

        String maskPan = "";
        // Wallet payments carry no card, so both card fields end up empty; otherwise they hold
        // what setCardData stored.
        if (isWallet()) {
            receipt.card = "";
        } else {
            receipt.card = request.commandParams.pan;
            maskPan = request.commandParams.maskedPan;
        }

        receipt.maskedPan = maskPan;

        return receipt;
    }

    @Override
    public void pay(ApiCallback callback) {
        // Both branches send the same request object; only the ApiCaller call differs.
        if (isWallet()) {
            new ApiCaller().sendSnappRequest(callback, this.request);
        } else {
            new ApiCaller().sendSnapp(callback, this.request);
        }

    }

    @Override
    public void setPayerId(String payerId) {

    }

    @Override
    public void setTrackingCode(String trackingCode) {
        request.commandParams.setTrackingCode(trackingCode);
    }

    @Override
    public void setCardData(String password, String pan, String maskPan, CardAuthenticateData cardAuthenticateData) {
        request.commandParams.cardAuthenticateData = cardAuthenticateData;
        request.commandParams.pan = pan;
        request.commandParams.maskedPan = maskPan;
        request.commandParams.password = password;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return null;
    }

    @Override
    public String getMerchantId() {
        return "";
    }

    @Override
    public TransactionHistoryItem getPayload() {
        // Created on first use and stored on the command params, so later calls return the same
        // instance.
        if (null == this.request.commandParams.payloadData)
            this.request.commandParams.payloadData = new TransactionHistoryItem();
        return this.request.commandParams.payloadData;
    }

    @Override
    public long getAmount() {
        // Parses the amount string, so "150000" gives 150000; a null or non-numeric amount throws
        // NumberFormatException.
        return Long.valueOf(request.commandParams.amount);
    }

    @Override
    public String getHarimAdditional() {
        return "";
    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }

    /**
     * Builds its command params at construction, so commandParams is never null for requests made
     * through this constructor.
     */
    public class SnappRequest extends RequestModel {
        @SerializedName("commandParams")
        public SnappCommandParams commandParams;

        public SnappRequest(String amount, String mobileNumber) {
            commandParams = new SnappCommandParams();
            commandParams.mobileNumber = mobileNumber;
            commandParams.amount = amount;
        }
    }
}
