/*
 * Models an SSO payment whose merchant, amount, payer and card details live in an inner
 * command-params object. pay sends the request to the wallet or the card SSO endpoint depending on
 * isWallet(), and buildReceipt combines additionalData, the request params and the server response
 * into a ServiceReceipt. All getters and setters go through request.commandParams, which both
 * constructors create, so that object is the shared state. Its params class mirrors the one in
 * RajaDirectPayment but has no additional-info field.
 */
package com.gallaren.sekeh.model.payment;

import android.view.ViewStub;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;

import network.ApiCaller;

import app.callback3.ApiCallback;

import com.google.gson.annotations.SerializedName;

import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;

import app.transaction.history.TransactionHistoryItem;

public class SsoPayment extends PaymentTransactionModel {

    @SerializedName("request")
    public SsoPaymentRequest request;
    @SerializedName("response")
    public ResponseModel response;
    /**
     * Serialized under "isWallet"; pay and buildReceipt call isWallet() rather than reading this
     * field directly.
     */
    @SerializedName("isWallet")
    public boolean isWallet = false;

    /**
     * Creating the params up front lets the setters write into commandParams straight away.
     */
    public SsoPayment() {
        request = new SsoPaymentRequest();
    }

    public SsoPayment(String password, String merchantId, int amount, String pan, String maskedPan, String payerId, CardAuthenticateData cardAuthenticateData) {
        // The int amount is widened to long inside the params.
        request = new SsoPaymentRequest(password, merchantId, amount, pan, maskedPan, payerId, cardAuthenticateData);
    }


    @Override
    public String getTrackingCode() {
        return this.request.commandParams.getTrackingCode();
    }

    @Override
    public String getMerchantId() {
        // Returns the stored merchant, which stays null after the no-arg constructor until a
        // caller sets it.
        return this.request.commandParams.merchantId;
    }


    @Override
    public String getHarimAdditional() {
        return "";
    }

    @Override
    public void pay(ApiCallback callback) {
        // Both branches send the same request and differ only in the ApiCaller endpoint.
        if (isWallet())
            new ApiCaller<>().walletSsoPayment(callback, request);
        else
            new ApiCaller<>().ssoPayment(callback, request);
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
        // Lazily created and kept on the params, so every call returns the same item.
        if (this.request.commandParams.payloadData == null)
            this.request.commandParams.payloadData = new TransactionHistoryItem();

        return this.request.commandParams.payloadData;
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel result) {
        // Built the same way as in RajaDirectPayment, except that no comment or additional-info
        // JSON is set on this receipt.
        ServiceReceipt receiptData = new ReceiptBuilder().build();
        receiptData.code = this.additionalData.trnsactionType;
        receiptData.title = this.additionalData.title;
        receiptData.name = this.additionalData.name;
        receiptData.date = SekehUtils.formatPersianDateTime(result.dateTime);
        receiptData.amount = String.valueOf(this.request.commandParams.amount);
        receiptData.merchantid = this.request.commandParams.merchantId;
        // A null payerId becomes the text "null" here instead of throwing.
        receiptData.pid = "" + this.request.commandParams.payerId;
        receiptData.refid = result.referenceNumber;
        receiptData.success = "true";
        receiptData.type = "Internet";
        receiptData.service = this.additionalData.service;
        receiptData.province = this.additionalData.province;
        receiptData.taxCode = result.taxCode;


        // Wallet payments show a localized paid-by-wallet label in place of the card number and
        // masked number.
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
        // No top receipt section exists for this payment, so the holder returns null.
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub stub) {
                return null;
            }
        };
    }

    @Override
    public void setPayerId(String pid) {
        request.commandParams.payerId = pid;
    }

    @Override
    public void setCardData(String pass, String pan, String maskedPan, CardAuthenticateData cardData) {
        this.request.commandParams.cardAuthenticateData = cardData;
        this.request.commandParams.pan = pan;
        this.request.commandParams.maskedPan = maskedPan;
        this.request.commandParams.password = pass;
    }

    /**
     * An inner class, so each request instance belongs to an enclosing SsoPayment.
     */
    public class SsoPaymentRequest extends RequestModel {
        @SerializedName("commandParams")
        public DirectPaymentCommandParams commandParams;

        public SsoPaymentRequest() {
            commandParams = new DirectPaymentCommandParams();
        }

        public SsoPaymentRequest(String password, String merchantId, int amount, String pan, String maskedPan, String payerId, CardAuthenticateData cardAuthenticateData) {
            // payerId is passed ahead of pan and maskedPan to match the params constructor's
            // order.
            commandParams = new DirectPaymentCommandParams(password, merchantId, amount, payerId, pan, maskedPan, cardAuthenticateData);
        }
    }

    /**
     * A separate type from RajaDirectPayment's params class despite the same simple name; it
     * serializes merchantId, amount and payerId alongside the fields inherited from
     * PaymentCommandParams.
     */
    public class DirectPaymentCommandParams extends PaymentCommandParams {
        @SerializedName("merchantId")
        public String merchantId;
        @SerializedName("amount")
        public long amount;
        @SerializedName("payerId")
        public String payerId;

        public DirectPaymentCommandParams() {
        }

        /**
         * The card fields go through the super constructor, and password is set on the inherited
         * field afterwards.
         */
        public DirectPaymentCommandParams(String password, String merchantId, long amount, String payerId, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
            super(pan, maskedPan, cardAuthenticateData);
            this.merchantId = merchantId;
            this.amount = amount;
            this.payerId = payerId;
            this.password = password;
        }
    }


}
