/*
 * Models a mobile QR payment with the same data layout as a direct payment, in one serialized
 * request whose DirectPaymentCommandParams hold the merchant, amount, payer, card and tracking
 * data. The setters write into request.commandParams. pay() sends that request to
 * sendMobileQrDirect in wallet mode and to sendMobileQrPayment otherwise. buildReceipt merges
 * additionalData, the request and the response into a receipt. Both constructors create the
 * request and its params, which every accessor dereferences.
 */
package com.gallaren.sekeh.model.payment;

import android.view.ViewStub;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;

import app.transaction.history.TransactionHistoryItem;
import app.callback3.ApiCallback;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import network.ApiCaller;

import com.google.gson.annotations.SerializedName;

public class MobileQrPayment extends PaymentTransactionModel {


    @SerializedName("request")
    public DirectPaymentRequest request;

    @SerializedName("response")
    public ResponseModel response;

    /**
     * Serialized as "isWallet"; the branches below call isWallet() rather than reading this field.
     */
    @SerializedName("isWallet")
    public boolean isWallet = false;


    /**
     * An empty request is created up front so that setters and getPayload never meet a null
     * commandParams.
     */
    public MobileQrPayment() {
        request = new DirectPaymentRequest();
    }

    /**
     * The int amount is widened to the long field, and the inner request reorders the arguments so
     * that payerId comes before pan.
     */
    public MobileQrPayment(String password, String merchantId, int amount, String pan, String maskedPan, String payerId, CardAuthenticateData cardAuthenticateData) {
        request = new DirectPaymentRequest(password, merchantId, amount, pan, maskedPan, payerId, cardAuthenticateData);
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {

        // A new receipt on each call, so separate calls share no receipt state. Unlike
        // DirectPayment, type is left unset here.
        final ServiceReceipt carReceipt = new ReceiptBuilder().build();
        carReceipt.code = additionalData.trnsactionType;
        carReceipt.title = additionalData.title;
        carReceipt.name = additionalData.name;
        carReceipt.date = SekehUtils.formatPersianDateTime(response.dateTime);
        // Plain digits with no grouping; an amount of 25000 becomes "25000".
        carReceipt.amount = String.valueOf(request.commandParams.amount);
        carReceipt.merchantid = request.commandParams.merchantId;
        // A null payerId becomes the text "null" through string concatenation.
        carReceipt.pid = request.commandParams.payerId + "";
        carReceipt.refid = response.referenceNumber;
        carReceipt.success = "true";
        carReceipt.service = additionalData.service;
        carReceipt.province = additionalData.province;
        carReceipt.taxCode = response.taxCode;
        carReceipt.commission = response.commission;
        // A wallet payment has no card, so both card fields show the localized paid_by_wallet
        // text. A card payment shows the full pan in card and the masked pan in maskedPan.
        if (isWallet()) {
            carReceipt.card = AppContext.getContext().getString(R.string.paid_by_wallet);
            carReceipt.maskedPan = AppContext.getContext().getString(R.string.paid_by_wallet);
        } else {
            carReceipt.card = request.commandParams.pan;
            carReceipt.maskedPan = request.commandParams.maskedPan;
        }
        return carReceipt;
    }

    @Override
    public String getHarimAdditional() {
        return "";
    }

    @Override
    public void setTrackingCode(String trackingCode) {
        request.commandParams.setTrackingCode(trackingCode);
    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }

    @Override
    public String getMerchantId() {
        return request.commandParams.merchantId;
    }

    @Override
    public TransactionHistoryItem getPayload() {
        // Lazily created, then the same instance is returned, so history data written into it
        // stays attached to the request.
        if (request.commandParams.payloadData == null)
            request.commandParams.payloadData = new TransactionHistoryItem();
        return request.commandParams.payloadData;
    }

    @Override
    public long getAmount() {
        return request.commandParams.amount;
    }

    @Override
    public void setCardData(String password, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
        request.commandParams.cardAuthenticateData = cardAuthenticateData;
        request.commandParams.pan = pan;
        request.commandParams.maskedPan = maskedPan;
        request.commandParams.password = password;
    }

    @Override
    public void setPayerId(String payerId) {
        request.commandParams.payerId = payerId;
    }

    @Override
    public void pay(ApiCallback apiCallback) {
        // Both branches send the same request; only the ApiCaller method differs.
        if (isWallet())
            new ApiCaller<>().sendMobileQrDirect(apiCallback, request);
        else
            new ApiCaller<>().sendMobileQrPayment(apiCallback, request);
    }


    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        // The holder returns null instead of using the stub it receives.
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub receiptStub) {
                return null;
            }
        };
    }

    /**
     * A separate inner class from DirectPayment.DirectPaymentRequest with the same fields, plus a
     * chaining setter. Being non-static, it needs an enclosing MobileQrPayment.
     */
    public class DirectPaymentRequest extends RequestModel {

        @SerializedName("commandParams")
        public DirectPaymentCommandParams commandParams;

        public DirectPaymentRequest() {
            commandParams = new DirectPaymentCommandParams();
        }

        /**
         * Keeps the given params by reference, not as a copy.
         */
        public DirectPaymentRequest(DirectPaymentCommandParams commandParams) {

            this.commandParams = commandParams;
        }

        public DirectPaymentRequest(String password, String merchantId, int amount, String pan, String maskedPan, String payerId, CardAuthenticateData cardAuthenticateData) {
            this.commandParams = new DirectPaymentCommandParams(password, merchantId, amount, payerId, pan, maskedPan, cardAuthenticateData);
        }

        /**
         * Replaces the params and returns this, so a call can be chained; the previous params
         * object is dropped, payload and tracking code included.
         */
        public DirectPaymentRequest setCommandParams(DirectPaymentCommandParams commandParams) {
            this.commandParams = commandParams;
            return this;
        }
    }


}
