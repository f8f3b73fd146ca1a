/*
 * Payment-transaction type that turns a share submission into a receipt. buildReceipt reads the
 * inherited additionalData for the receipt's type, code and title, so additionalData must be set
 * first. It takes the date and reference number from the given response and embeds additionalData
 * as JSON.
 */
package com.gallaren.sekeh.activities.share.models;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.callback3.ApiCallback;
import app.traffic.BasePaymentTransaction;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;

public class ShareTransaction extends BasePaymentTransaction {


    @Override
    public void pay(ApiCallback callback) {

    }

    @Override
    public String getHarimAdditional() {
        return "";
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel data) {
        // The success flag is always true here. The failed status is set later on the history item
        // by the caller.
        return new ReceiptBuilder()
                .setType(additionalData.getTransactionType())
                .setCode(additionalData.getTransactionType().name())
                .setTitle(additionalData.getTransactionType().getTitle())
                .setDate(SekehUtils.formatPersianDateTime(data.dateTime))
                .setRefid(data.referenceNumber)
                .setSuccess(true)
                .setAdditionalData(new Gson().toJson(additionalData))
                .build();
    }

    @Override
    public long getAmount() {
        return 0;
    }

    @Override
    public String getMerchantId() {
        return null;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return null;
    }
}
