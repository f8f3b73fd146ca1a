/*
 * Models a QR sale. The constructor creates a QRSaleRequest whose QRSaleCommandParams hold the
 * merchant, amount, payer, tracking and card fields, and the setters fill them in place. pay()
 * sends that request to sendQrSale in wallet mode and to sendQrSaleRequest otherwise. buildReceipt
 * merges additionalData, including its invoice number, with the request and the response into a
 * receipt.
 */
package com.gallaren.sekeh.model.payment;

import android.view.ViewStub;

import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.QRSaleCommandParams;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;

import network.ApiCaller;

import app.callback3.ApiCallback;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.transaction.history.TransactionHistoryItem;

import com.google.gson.annotations.SerializedName;

public class QRSale extends PaymentTransactionModel {

    public static final String Url = "qr/qrSaleRequest";
    @SerializedName("request")
    public QRSaleRequest request;
    @SerializedName("response")
    public ResponseModel response;

    public QRSale() {
        request = new QRSaleRequest();
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {

        // A new receipt on each call, so separate receipts never share fields.
        final ServiceReceipt carReceipt = new ReceiptBuilder().build();
        carReceipt.code = additionalData.trnsactionType;
        carReceipt.title = additionalData.title;
        carReceipt.name = additionalData.name;
        // The receipt's rrn comes from the invoice number in additionalData, not from the
        // response.
        carReceipt.rrn = additionalData.invoiceNo;
        carReceipt.date = SekehUtils.formatPersianDateTime(response.dateTime);
        // Plain digits with no grouping; an amount of 9000 becomes "9000".
        carReceipt.amount = String.valueOf(request.commandParams.amount);
        carReceipt.merchantid = request.commandParams.merchantId;
        carReceipt.refid = response.referenceNumber;
        carReceipt.success = "true";
        carReceipt.type = "Internet";
        carReceipt.taxCode = response.taxCode;
        // A wallet sale leaves both card fields as empty strings, not the localized wallet text
        // the other payments use.
        if (isWallet()) {
            carReceipt.card = "";
            carReceipt.maskedPan = "";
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
        // Created on first access and then reused, so the same history item is returned on later
        // calls.
        if (request.commandParams.payloadData == null) request.commandParams.payloadData = new TransactionHistoryItem();
        return request.commandParams.payloadData;
    }

    @Override
    public long getAmount() {
        return request.commandParams.amount;
    }

    @Override
    public void setCardData(String password, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
        // All four card fields are overwritten together; passing nulls clears them.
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
        // Both branches send the same request; only the ApiCaller method differs, and the outcome
        // goes to apiCallback.
        if (isWallet()) new ApiCaller<>().sendQrSale(apiCallback, request);
        else new ApiCaller<>().sendQrSaleRequest(apiCallback, request);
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
     * A non-static inner class, so creating one needs an enclosing QRSale; Gson writes its params
     * under "commandParams".
     */
    public class QRSaleRequest extends RequestModel {

        @SerializedName("commandParams")
        public QRSaleCommandParams commandParams;

        public QRSaleRequest() {
            commandParams = new QRSaleCommandParams();
        }

    }


}
