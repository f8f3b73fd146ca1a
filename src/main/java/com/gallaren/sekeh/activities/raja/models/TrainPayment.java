/*
 * Payment transaction for train tickets: it holds a request whose command params carry the amount,
 * card data and the depart and optional returning TicketInfo, sends that request with
 * sendTrainPayment, and builds a receipt from the response. Amount, tracking code, card data and
 * the history payload all read from or write to request.commandParams, so that object is the state
 * every method shares. setCardData has to run before pay for the request to carry the card. After
 * a response, buildReceipt combines the inherited additionalData fields with the response date,
 * reference number and tax code and with the ticket numbers.
 */
package com.gallaren.sekeh.activities.raja.models;

import android.view.ViewStub;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import network.ApiCaller;

import app.callback3.ApiCallback;

import app.transaction.history.TransactionHistoryItem;

import com.google.gson.annotations.SerializedName;

import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;

public class TrainPayment extends PaymentTransactionModel {
    @SerializedName("request")
    public TrainPaymentRequest request = new TrainPaymentRequest();

    public TrainPayment() {
        this.hasWallet = false;
    }

    @Override
    public long getAmount() {
        // Read from the request, so the amount sent and the amount reported agree; it is 0 until
        // set.
        return request.commandParams.amount;
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel result) {
        ServiceReceipt receiptModel = new ReceiptBuilder().build();

        receiptModel.code = additionalData.trnsactionType;
        receiptModel.title = additionalData.title;
        receiptModel.name = additionalData.name;
        receiptModel.date = SekehUtils.formatPersianDateTime(result.dateTime);
        receiptModel.amount = String.valueOf(request.commandParams.amount);
        receiptModel.refid = result.referenceNumber;
        receiptModel.success = "true";
        receiptModel.type = "Internet";
        receiptModel.service = additionalData.service;
        receiptModel.province = additionalData.province;
        receiptModel.comment = additionalData.comment;
        receiptModel.taxCode = result.taxCode;

        // Seller id is the depart ticket number, joined with the returning one when present
        String sellerId = request.commandParams.departTicket.ticketNumber;
        // Example: depart ticket 123 and returning ticket 456 give the seller id 123-456, while a
        // one-way trip gives just 123. departTicket must be set, or reading its number throws.
        if (request.commandParams.returningTicket != null) {
            sellerId += "-" + request.commandParams.returningTicket.ticketNumber;
        }
        // The seller id is wrapped in AdditionalData and stored on the receipt as JSON text.
        receiptModel.additionalData = new Gson().toJson(new AdditionalData.Builder().setSellerId(sellerId).build());

        // For a wallet payment both card fields show the localized paid-by-wallet text in place of
        // card data.
        if (isWallet()) {
            receiptModel.card = AppContext.getContext().getString(R.string.paid_by_wallet);
            receiptModel.maskedPan = AppContext.getContext().getString(R.string.paid_by_wallet);
        } else {
            receiptModel.card = request.commandParams.pan;
            receiptModel.maskedPan = request.commandParams.maskedPan;
        }
        return receiptModel;
    }

    @Override
    public TransactionHistoryItem getPayload() {
        // Created on the first call and then kept, so later calls return the same item, and
        // changes made to it travel with the request.
        if (request.commandParams.payloadData == null) {
            request.commandParams.payloadData = new TransactionHistoryItem();
        }
        return request.commandParams.payloadData;
    }

    @Override
    public void setCardData(String pass, String pan, String maskedPan, CardAuthenticateData data) {
        // All four values are stored only in the command params, which pay then sends.
        request.commandParams.cardAuthenticateData = data;
        request.commandParams.pan = pan;
        request.commandParams.maskedPan = maskedPan;
        request.commandParams.password = pass;
    }

    @Override
    public String getMerchantId() {
        return "";
    }

    @Override
    public String getHarimAdditional() {
        return "";
    }

    @Override
    public void pay(ApiCallback callback) {
        // Only the card path sends a request; when isWallet() is true nothing is sent and the
        // callback is never invoked here.
        if (!isWallet()) {
            new ApiCaller<>().sendTrainPayment(callback, this.request);
        }
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        // The returned holder's paymentReceipt gives null for any stub passed in.
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub viewStub) {
                return null;
            }
        };
    }

    @Override
    public void setPayerId(String payerId) {

    }

    @Override
    public String getTrackingCode() {
        // The tracking code lives on the command params, so getter and setter share that one value
        // with the request.
        return request.commandParams.getTrackingCode();
    }

    @Override
    public void setTrackingCode(String trackingCode) {
        request.commandParams.setTrackingCode(trackingCode);
    }

    /**
     * A non-static inner class, so each request keeps a reference to the TrainPayment that created
     * it.
     */
    public class TrainPaymentRequest extends RequestModel {

        @SerializedName("commandParams")
        public TrainCommandParams commandParams = new TrainCommandParams();

        /**
         * Adds the amount and the two tickets to the shared payment params; returningTicket stays
         * null on a one-way trip, which buildReceipt checks for.
         */
        public class TrainCommandParams extends PaymentCommandParams {
            @SerializedName("amount")
            public long amount;

            @SerializedName("departTicket")
            public TicketInfo departTicket;

            @SerializedName("returningTicket")
            public TicketInfo returningTicket;
        }
    }
}
