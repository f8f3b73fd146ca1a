/*
 * Models a payment whose request, a GenericRequestModel of InsurancePaymentParams, is supplied
 * through setRequest, because the no-arg constructor leaves it null. Card data, the tracking code
 * and the history payload all live in request.commandParams. pay() sends that request to
 * sendD4Query in wallet mode and to sendD4Command otherwise. buildReceipt fills a receipt from
 * additionalData, the request amount and card, and the subscription fields of the response. Any
 * method that reads through request throws NullPointerException if setRequest has not been called
 * first.
 */
package com.gallaren.sekeh.model.payment;

import android.view.ViewStub;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;

import app.insurance.vehicle.InsurancePaymentParams;

import app.transaction.history.TransactionHistoryItem;
import app.callback3.ApiCallback;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.transaction.TransactionType2;
import network.ApiCaller;

public class EmdadKhodroPayment extends PaymentTransactionModel {

    public GenericRequestModel<InsurancePaymentParams>  request;
    /**
     * Kept between calls: buildReceipt creates it once and then overwrites fields on that same
     * object, so a receipt returned earlier reflects later rebuilds.
     */
    ServiceReceipt receipt;

    public EmdadKhodroPayment() {}

    /**
     * Returns this for chaining, as in new EmdadKhodroPayment().setRequest(r).
     */
    public EmdadKhodroPayment setRequest(GenericRequestModel<InsurancePaymentParams>  request) {
        this.request = request;
        return this;
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {

        if (receipt == null)
            receipt = new ReceiptBuilder().build();
        receipt.title = additionalData.title;
        // The receipt name is a fixed literal, not taken from additionalData.
        receipt.name = "رسید امداد سیار";
        receipt.service = response.serviceType;
        receipt.subscribeNumber = response.subscribeNumber;
        receipt.endSubscribe = response.endSubscribe;
        receipt.startSubscribe = response.startSubscribe;
        receipt.date = SekehUtils.formatPersianDateTime(response.dateTime);
        // getAmount() returns a boxed value here, so String.valueOf renders a null amount as
        // "null" instead of throwing.
        receipt.amount = String.valueOf(request.commandParams.getAmount());
        receipt.refid = response.referenceNumber;
        receipt.success = "true";
        // The code is the enum constant's name, not additionalData.trnsactionType as in the other
        // payments.
        receipt.code = TransactionType2.EMDAD_KHODRO.name();
        // A wallet payment shows the localized paid_by_wallet text in both card fields instead of
        // card data.
        receipt.card = isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.pan;
        receipt.maskedPan = isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.maskedPan;
        receipt.taxCode = response.taxCode;
        return receipt;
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
        // Returns an empty merchant id because the request carries none.
        return "";
    }

    @Override
    public TransactionHistoryItem getPayload() {
        if (request.commandParams.payloadData == null)
            request.commandParams.payloadData = new TransactionHistoryItem();
        return request.commandParams.payloadData;
    }

    @Override
    public long getAmount() {
        // longValue() unboxes, so here a null amount throws NullPointerException.
        return request.commandParams.getAmount().longValue();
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

    }

    @Override
    public void pay(ApiCallback apiCallback) {
        // Both branches send the same request; only the ApiCaller method differs.
        if (isWallet())
            new ApiCaller<>().sendD4Query(apiCallback, request);
        else
            new ApiCaller<>().sendD4Command(apiCallback, request);
    }


    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub receiptStub) {
                return null;
            }
        };
    }


}
