/*
 * Carries one bill payment request (billId, paymentId, amount and card or wallet data in
 * BillCommandParams) and turns it into the screens and receipts the payment flow needs.
 * setCardData fills the card fields, then pay sends the request to one of two ApiCaller endpoints
 * depending on isWallet. After success, buildReceipt combines the request with the server's
 * reference number, tax code and time. The Builder fills a new model from plain values, and
 * getTopReceiptViewHolder inflates a bill summary into a ViewStub.
 */
package com.gallaren.sekeh.model.payment;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.BillCommandParams;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.generals.PaymentResponseModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import network.ApiCaller;

import app.callback3.ApiCallback;

import com.google.gson.annotations.SerializedName;

import app.transaction.TransactionType2;

import app.receipt2.ServiceReceipt;
import app.receipt2.ReceiptBuilder;

import app.transaction.history.TransactionHistoryItem;

public class BillPaymentModel extends PaymentTransactionModel {
    public static final String Url = "/client-rest-api/v1/payment/billPayment";

    @SerializedName("request")
    public BillPaymentRequest request;
    @SerializedName("response")
    public PaymentResponseModel response;

    /**
     * Starts with an empty BillCommandParams, which Builder and setCardData fill in.
     */
    public BillPaymentModel() {
        request = new BillPaymentRequest();
    }

    /**
     * The given params object is not kept; BillPaymentRequest copies selected fields into a new
     * BillCommandParams.
     */
    public BillPaymentModel(String merchantId, String payerId, BillCommandParams params) {
        request = new BillPaymentRequest(merchantId, payerId, params);
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {
        // trnsactionType must name a TransactionType2 constant, or valueOf throws
        // IllegalArgumentException. The receipt is always marked successful with the app's success
        // message, and the server's dateTime is reformatted as a Persian date.
        return new ReceiptBuilder().setTransactionType(TransactionType2.valueOf(this.additionalData.trnsactionType)).setName(this.additionalData.name).setPan(request.commandParams.pan).setMaskedPan(request.commandParams.maskedPan).setBillId(request.commandParams.billId).setPaymentId(request.commandParams.paymentId).setAmount(request.commandParams.amount).setReferenceNumber(response.referenceNumber).setSuccessful(true).setMessage(AppContext.getContext().getString(R.string.transaction_successful)).setPayerId(additionalData.payerId).setTaxCode(response.taxCode).setDateTime(SekehUtils.formatPersianDateTime(response.dateTime)).setAdditionalData(additionalData).build();
    }

    @Override
    public long getAmount() {
        // Auto-unboxes the Long amount, so a model built without an amount throws
        // NullPointerException here.
        return request.commandParams.amount;
    }

    public String getBillId() {
        return request.commandParams.billId;
    }

    @Override
    public String getHarimAdditional() {
        return getBillId();
    }

    @Override
    public String getMerchantId() {
        return "";
    }

    @Override
    public TransactionHistoryItem getPayload() {
        // Created lazily and stored in the request, so callers always get a non-null item and
        // their changes are sent with the payment.
        if (request.commandParams.payloadData == null) {
            request.commandParams.payloadData = new TransactionHistoryItem();
        }
        return request.commandParams.payloadData;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub viewStub) {


                viewStub.setLayoutResource(R.layout.inquery_bill_view);
                // The layout is inflated in place of the stub, its text views are filled from the
                // request, and the stub itself is returned.
                View inflated = viewStub.inflate();
                TextView billTitle = inflated.findViewById(R.id.BillTitle);
                TextView billId = inflated.findViewById(R.id.BillId);
                TextView billPayment = inflated.findViewById(R.id.BillPayment);
                TextView amount = inflated.findViewById(R.id.amount);
                billId.setText(request.commandParams.billId);
                billPayment.setText(request.commandParams.paymentId);
                // Falls back to a fixed label when no additionalData is present.
                String title = additionalData != null ? additionalData.name : "\u0642\u0628\u0636 \u062e\u062f\u0645\u0627\u062a\u06cc";
                billTitle.setText(title);
                // The Long amount is formatted whole. A null amount throws.
                amount.setText(String.format("%s \u0631\u064a\u0627\u0644", FormatUtils.formatThousandsText(request.commandParams.amount.toString())));
                return viewStub;
            }
        };
    }

    @Override
    public String getTrackingCode() {
        // Read from commandParams, where setTrackingCode stores it.
        return request.commandParams.getTrackingCode();
    }

    @Override
    public void pay(ApiCallback callBack) {
        // Card payments send the whole request to payBill. For wallet payments the card
        // authentication data is cleared first so it is not sent, and sendBillPayment is used.
        if (!isWallet()) {
            new ApiCaller<>().payBill(callBack, request);
        } else {
            request.commandParams.cardAuthenticateData = null;
            new ApiCaller<>().sendBillPayment(callBack, request);
        }
    }

    @Override
    public void setCardData(String pass, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
        // BillCommandParams is written through its PaymentCommandParams type; all four values go
        // into the request that pay later sends.
        PaymentCommandParams commandParams = this.request.commandParams;
        commandParams.pan = pan;
        commandParams.maskedPan = maskedPan;
        commandParams.cardAuthenticateData = cardAuthenticateData;
        commandParams.password = pass;
    }

    @Override
    public void setPayerId(String payerId) {

    }

    @Override
    public void setTrackingCode(String trackingCode) {
        // Kept in commandParams so it travels with the request.
        request.commandParams.setTrackingCode(trackingCode);
    }

    public class BillPaymentRequest extends RequestModel {

        @SerializedName("commandParams")
        public BillCommandParams commandParams;

        public BillPaymentRequest() {
            this.commandParams = new BillCommandParams();
        }

        public BillPaymentRequest(String merchantId, String payerId, BillCommandParams commandParams) {
            // Builds a fresh BillCommandParams, so later changes to the passed object do not reach
            // this request.
            this.commandParams = new BillCommandParams(merchantId, payerId, commandParams.amount, commandParams.cardAuthenticateData, commandParams.pan, commandParams.maskedPan, commandParams.paymentId);
        }

    }

    public static class Builder {
        String payerId;
        TransactionType2 type;
        Long amount;
        String name;
        AdditionalData additionalData;
        String billId;
        String paymentId;

        public BillPaymentModel build() {
            BillPaymentModel billPaymentModel = new BillPaymentModel();
            // type must be set before build, because type.name() is called on it; the other values
            // may be null and are copied as they are. build also dereferences the inherited
            // additionalData.
            billPaymentModel.additionalData.trnsactionType = type.name();
            billPaymentModel.additionalData.payerId = payerId;
            billPaymentModel.additionalData.name = name;
            billPaymentModel.request.commandParams.billId = billId;
            billPaymentModel.request.commandParams.paymentId = paymentId;
            billPaymentModel.request.commandParams.amount = amount;
            return billPaymentModel;
        }

        public Builder setAdditionalData(AdditionalData additionalData) {
            this.additionalData = additionalData;
            return this;
        }

        public Builder setAmount(Long amount) {
            this.amount = amount;
            return this;
        }

        public Builder setBillId(String billId) {
            this.billId = billId;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPayerId(String payerId) {
            this.payerId = payerId;
            return this;
        }

        public Builder setPaymentId(String paymentId) {
            this.paymentId = paymentId;
            return this;
        }

        public Builder setType(TransactionType2 type) {
            this.type = type;
            return this;
        }
    }
}
