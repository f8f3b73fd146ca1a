/*
 * Models a direct payment that also carries ticket-price details: a request holding merchant,
 * amount, payer, card data and a RajaAdditionalInfo is sent through ApiCaller to either the wallet
 * or the card endpoint. After the response arrives, buildReceipt assembles a ServiceReceipt from
 * the inherited additionalData, the request and the server result. Tracking code, amount, payer,
 * card data and payload are all read from and written to request.commandParams, so that object is
 * the state every method shares. Card details come from the full constructor or from setCardData,
 * and one of them needs to run before pay so that the card request carries them.
 */
package com.gallaren.sekeh.model.payment;

import android.view.ViewStub;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.RajaAdditionalInfo;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import network.ApiCaller;

import app.callback3.ApiCallback;

import com.google.gson.annotations.SerializedName;

import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;

import app.transaction.history.TransactionHistoryItem;

public class RajaDirectPayment extends PaymentTransactionModel {

    public static final String Url = "/client-rest-api/v1/payment/directPayment";
    @SerializedName("request")
    public DirectPaymentRequest request;
    @SerializedName("response")
    public ResponseModel response;
    /**
     * Serialized under "isWallet"; pay and buildReceipt branch on the isWallet() call rather than
     * reading this field directly.
     */
    @SerializedName("isWallet")
    public boolean isWallet = false;

    /**
     * Creates an empty request and params up front so that setters such as setTrackingCode and
     * setCardData can write into commandParams without null checks.
     */
    public RajaDirectPayment() {
        request = new DirectPaymentRequest();
    }

    /**
     * Builds the whole request in one step; the int amount is widened to long when it is stored in
     * the params.
     */
    public RajaDirectPayment(String password, RajaAdditionalInfo paymentAdditionalInfo, String merchantId, int amount, String pan, String maskedPan, String payerId, CardAuthenticateData cardAuthenticateData) {
        request = new DirectPaymentRequest(password, paymentAdditionalInfo, merchantId, amount, pan, maskedPan, payerId, cardAuthenticateData);
    }


    @Override
    public String getTrackingCode() {
        return this.request.commandParams.getTrackingCode();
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
        // Wallet and card payments go to separate ApiCaller endpoints but send the same request
        // object.
        if (isWallet())
            new ApiCaller<>().walletDirectPayment(callback, request);
        else
            new ApiCaller<>().directPayment(callback, request);
    }


    @Override
    public long getAmount() {
        return request.commandParams.amount;
    }

    @Override
    public void setTrackingCode(String trackingCode) {
        request.commandParams.setTrackingCode(trackingCode);
    }

    @Override
    public TransactionHistoryItem getPayload() {
        // Created lazily and kept on the params, so every call returns the same item and any
        // changes a caller makes travel with the request.
        if (this.request.commandParams.payloadData == null)
            this.request.commandParams.payloadData = new TransactionHistoryItem();

        return this.request.commandParams.payloadData;
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel result) {
        // Fills a fresh receipt from three sources: additionalData from the base model for the
        // labels, commandParams for amount, merchant and payer, and the server result for date,
        // reference number and tax code.
        ServiceReceipt receiptData = new ReceiptBuilder().build();
        receiptData.code = this.additionalData.trnsactionType;
        receiptData.title = this.additionalData.title;
        receiptData.name = this.additionalData.name;
        receiptData.date = SekehUtils.formatPersianDateTime(result.dateTime);
        receiptData.amount = String.valueOf(this.request.commandParams.amount);
        receiptData.merchantid = this.request.commandParams.merchantId;
        // Concatenating with an empty string turns a null payerId into the text "null" instead of
        // throwing.
        receiptData.pid = "" + this.request.commandParams.payerId;
        receiptData.refid = result.referenceNumber;
        receiptData.success = "true";
        receiptData.type = "Internet";
        receiptData.service = this.additionalData.service;
        receiptData.province = this.additionalData.province;
        receiptData.comment = this.additionalData.comment;
        receiptData.taxCode = result.taxCode;
        // paymentAdditionalInfo must be non-null at this point; its ticketPriceInfos value is
        // stored as JSON text, and Gson writes a null value as the text null.
        receiptData.additionalData = new Gson().toJson(this.request.commandParams.paymentAdditionalInfo.ticketPriceInfos);

        // Wallet receipts put a localized paid-by-wallet label in both card fields instead of the
        // stored pan and maskedPan.
        if (isWallet()) {
            receiptData.card = AppContext.getContext().getString(R.string.paid_by_wallet);
            receiptData.maskedPan = AppContext.getContext().getString(R.string.paid_by_wallet);
        } else {
            receiptData.card = this.request.commandParams.pan;
            receiptData.maskedPan = this.request.commandParams.maskedPan;
        }


        return receiptData;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        // No top section is inflated for this payment: the holder returns null rather than the
        // stub.
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub stub) {
                return null;
            }
        };
    }

    @Override
    public void setPayerId(String pid) {
        this.request.commandParams.payerId = pid;
    }

    @Override
    public void setCardData(String pass, String pan, String maskedPan, CardAuthenticateData cardData) {
        this.request.commandParams.cardAuthenticateData = cardData;
        this.request.commandParams.pan = pan;
        this.request.commandParams.maskedPan = maskedPan;
        this.request.commandParams.password = pass;
    }

    /**
     * Declared as an inner (non-static) class, so each instance is tied to an enclosing
     * RajaDirectPayment.
     */
    public class DirectPaymentRequest extends RequestModel {
        @SerializedName("commandParams")
        public DirectPaymentCommandParams commandParams;

        public DirectPaymentRequest() {
            commandParams = new DirectPaymentCommandParams();
        }

        public DirectPaymentRequest(String password, RajaAdditionalInfo paymentAdditionalInfo, String merchantId, int amount, String pan, String maskedPan, String payerId, CardAuthenticateData cardAuthenticateData) {
            // The argument order changes here: payerId moves ahead of pan and maskedPan to match
            // the params constructor.
            commandParams = new DirectPaymentCommandParams(password, paymentAdditionalInfo, merchantId, amount, payerId, pan, maskedPan, cardAuthenticateData);
        }
    }

    public class DirectPaymentCommandParams extends PaymentCommandParams {
        @SerializedName("merchantId")
        public String merchantId;
        @SerializedName("amount")
        public long amount;
        @SerializedName("payerId")
        public String payerId;
        @SerializedName("paymentAdditionalInfo")
        public RajaAdditionalInfo paymentAdditionalInfo;

        public DirectPaymentCommandParams() {
        }

        /**
         * The card fields go to the PaymentCommandParams constructor, and password is then
         * assigned on the inherited field.
         */
        public DirectPaymentCommandParams(String password, RajaAdditionalInfo paymentAdditionalInfo, String merchantId, long amount, String payerId, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
            super(pan, maskedPan, cardAuthenticateData);
            this.merchantId = merchantId;
            this.amount = amount;
            this.payerId = payerId;
            this.password = password;
            this.paymentAdditionalInfo = paymentAdditionalInfo;
        }
    }


}
