/*
 * Models a direct payment to a merchant, with every value kept in one serialized request whose
 * commandParams hold the merchant, amount, payer, card and tracking data. Callers fill it through
 * setCardData, setPayerId and setTrackingCode. pay() then sends the same request to a wallet or
 * card endpoint, chosen by isWallet(). Once a response arrives, buildReceipt merges
 * additionalData, the request fields and the response into a ServiceReceipt. Every accessor reads
 * through request.commandParams, so both must be non-null, and both constructors create them.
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

public class DirectPayment extends PaymentTransactionModel {

    public static final String Url = "/client-rest-api/v1/payment/directPayment";

    @SerializedName("request")
    public DirectPaymentRequest request;

    @SerializedName("response")
    public ResponseModel response;

    /**
     * Serialized as "isWallet"; the branches in buildReceipt and pay() call isWallet() rather than
     * reading this field.
     */
    @SerializedName("isWallet")
    public boolean isWallet = false;


    /**
     * Starts with an empty request so that setters and getPayload can write into commandParams
     * without null checks.
     */
    public DirectPayment() {
        request = new DirectPaymentRequest();
    }

    /**
     * The int amount is widened to the long field. DirectPaymentRequest reorders the arguments to
     * match DirectPaymentCommandParams, which takes payerId before pan.
     */
    public DirectPayment(String password, String merchantId, int amount, String pan, String maskedPan, String payerId, CardAuthenticateData cardAuthenticateData) {
        request = new DirectPaymentRequest(password, merchantId, amount, pan, maskedPan, payerId, cardAuthenticateData);
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {

        // A new receipt is built on each call, so separate calls share no receipt state.
        final ServiceReceipt carReceipt = new ReceiptBuilder().build();
        carReceipt.code = additionalData.trnsactionType;
        carReceipt.title = additionalData.title;
        carReceipt.name = additionalData.name;
        carReceipt.date = SekehUtils.formatPersianDateTime(response.dateTime);
        // The amount is rendered as plain digits with no grouping; 150000 becomes "150000".
        carReceipt.amount = String.valueOf(request.commandParams.amount);
        carReceipt.merchantid = request.commandParams.merchantId;
        // Concatenating with "" turns a null payerId into the text "null" instead of leaving pid
        // null.
        carReceipt.pid = request.commandParams.payerId + "";
        carReceipt.refid = response.referenceNumber;
        // success and type are constants, not read from the response.
        carReceipt.success = "true";
        carReceipt.type = "Internet";
        carReceipt.service = additionalData.service;
        carReceipt.province = additionalData.province;
        carReceipt.taxCode = response.taxCode;
        carReceipt.commission = response.commission;
        // A wallet payment has no card, so both card fields show the localized paid_by_wallet
        // text. A card payment shows the full pan in card and the masked form in maskedPan.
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
        // Created on first access and then reused, so callers fill the history item in place and
        // later calls return that same instance.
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
        // Both branches send the same request object; only the ApiCaller method differs, and
        // apiCallback receives the outcome.
        if (isWallet())
            new ApiCaller<>().sendWalletPaymentDirect(apiCallback, request);
        else
            new ApiCaller<>().sendPaymentDirect(apiCallback, request);
    }


    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        // The returned holder gives back null instead of using the stub it receives.
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub receiptStub) {
                return null;
            }
        };
    }

    /**
     * A non-static inner class, so creating one needs an enclosing DirectPayment. Gson writes its
     * params under "commandParams".
     */
    public class DirectPaymentRequest extends RequestModel {

        @SerializedName("commandParams")
        public DirectPaymentCommandParams commandParams;

        public DirectPaymentRequest() {
            commandParams = new DirectPaymentCommandParams();
        }

        /**
         * Stores the given params object by reference, so later changes through either reference
         * are shared.
         */
        public DirectPaymentRequest(DirectPaymentCommandParams commandParams) {

            this.commandParams = commandParams;
        }

        public DirectPaymentRequest(String password, String merchantId, int amount, String pan, String maskedPan, String payerId, CardAuthenticateData cardAuthenticateData) {
            this.commandParams = new DirectPaymentCommandParams(password, merchantId, amount, payerId, pan, maskedPan, cardAuthenticateData);
        }


    }


}
