/*
 * Models one payment whose request wraps a mobile number and amount and whose response supplies
 * date, reference number and tax code. pay sends the request through one of two ApiCaller calls
 * depending on isWallet. buildReceipt later merges the request, the given response and the
 * inherited additionalData into a ServiceReceipt. Card data, tracking code and history payload all
 * live on the request's command params. The methods using them need request set by the
 * two-argument constructor or by Gson, not left null by the empty one.
 */
package com.gallaren.sekeh.model.footballica;

import android.view.ViewStub;

import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;

import app.transaction.history.TransactionHistoryItem;

import com.google.gson.annotations.SerializedName;

import network.ApiCaller;

import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;

public class Footballica extends PaymentTransactionModel {

    @SerializedName("request")
    public FootballicaRequest request;

    @SerializedName("response")
    public ResponseModel response;

    public static final String Url = "qr/qrSaleRequest";


    /**
     * A non-static inner class, so each instance belongs to an enclosing Footballica. Its
     * constructor creates fresh command params holding the phone number and amount.
     */
    public class FootballicaRequest extends RequestModel {
        @SerializedName("commandParams")
        public FootBallicaCommandParams commandParams;

        public FootballicaRequest(String amount, String phoneNumber) {
            this.commandParams = new FootBallicaCommandParams();
            this.commandParams.mobileNumber = phoneNumber;
            this.commandParams.amount = amount;
        }
    }

    public Footballica() {
    }

    /**
     * The amount stays a string here and is parsed only in getAmount.
     */
    public Footballica(String amount, String phoneNumber) {
        this.request = new FootballicaRequest(amount, phoneNumber);
    }


    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {
        ServiceReceipt serviceReceipt = new ReceiptBuilder().build();
        // additionalData is inherited and must already be populated, otherwise these reads throw
        // NullPointerException.
        serviceReceipt.code = additionalData.trnsactionType;
        serviceReceipt.title = additionalData.title;
        serviceReceipt.name = additionalData.name;
        serviceReceipt.pid = additionalData.invoiceNo;
        // Uses the response passed in as the argument, not the response field.
        serviceReceipt.date = SekehUtils.formatPersianDateTime(response.dateTime);
        // price
        serviceReceipt.amount = String.valueOf(request.commandParams.amount);
        // referenceNumber
        serviceReceipt.refid = response.referenceNumber;
        // mobile number
        serviceReceipt.mobilenumber = additionalData.mobileNumber;
        // status
        serviceReceipt.success = "true";

        // Channel and success are fixed values rather than read from the response.
        serviceReceipt.channel = "Internet";

        serviceReceipt.taxCode = response.taxCode;
        // Wallet payments have no card data
        if (isWallet()) {
            serviceReceipt.card = "";
            serviceReceipt.maskedPan = "";
        } else {
            serviceReceipt.card = request.commandParams.pan;
            // card number
            serviceReceipt.maskedPan = request.commandParams.maskedPan;
        }
        return serviceReceipt;
    }

    @Override
    public long getAmount() {
        // Parses the string amount, so "50000" gives 50000; a null, empty or non-numeric amount
        // throws NumberFormatException.
        return Long.valueOf(request.commandParams.amount);
    }

    @Override
    public void pay(ApiCallback callback) {
        // Wallet payments go to sendFootballica and card payments to sendFootballicaRequest, both
        // with the same callback and request.
        if (isWallet())
            new ApiCaller<>().sendFootballica(callback, this.request);
        else
            new ApiCaller<>().sendFootballicaRequest(callback, this.request);
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        // The returned holder supplies no receipt view, because paymentReceipt returns null.
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub vsRoot) {
                return null;
            }
        };
    }

    @Override
    public TransactionHistoryItem getPayload() {
        // Creates the history payload on first use and stores it on the request, so repeated calls
        // return the same instance.
        if (request.commandParams.payloadData == null) {
            this.request.commandParams.payloadData = new TransactionHistoryItem();
        }
        return this.request.commandParams.payloadData;
    }

    @Override
    public void setCardData(String password, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
        // Copies the card credentials into the command params that pay sends, so this must be
        // called before pay for card payments.
        this.request.commandParams.cardAuthenticateData = cardAuthenticateData;
        this.request.commandParams.pan = pan;
        this.request.commandParams.maskedPan = maskedPan;
        this.request.commandParams.password = password;
    }

    /**
     * The payer ID is ignored for this payment.
     */
    @Override
    public void setPayerId(String payerId) {
    }

    @Override
    public void setTrackingCode(String trackingCode) {
        this.request.commandParams.setTrackingCode(trackingCode);
    }

    @Override
    public String getTrackingCode() {
        return this.request.commandParams.getTrackingCode();
    }

    @Override
    public String getHarimAdditional() {
        // Returns an empty string because there is no Harim data for this payment.
        return "";
    }

    @Override
    public String getMerchantId() {
        // Returns an empty string because there is no merchant ID for this payment.
        return "";
    }
}
