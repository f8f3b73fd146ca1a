/*
 * Abstract base for TSM payments, holding the same wallet flags and additional data as
 * PaymentTransactionModel but with no responseModel field and no tracking-code refresh. A subclass
 * supplies card data with cvv2, pays through an untyped callback, builds a receipt and view holder
 * from a response of type T, and returns the history item that setPayload fills.
 */
package com.gallaren.sekeh.model.generals;

import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;

import app.callback3.ApiCallback;

import com.google.gson.annotations.SerializedName;

import app.receipt2.ServiceReceipt;

import app.transaction.history.TransactionHistoryItem;

/**
 * Separate base for TSM payments. setCardData takes the cvv2 instead of authentication data, and
 * every subclass must supply the merchant id.
 */
public abstract class TSMPaymentTransactionModel<T extends ResponseModel> extends TransactionModel {
    @SerializedName("isWallet")
    private boolean isWallet;

    @SerializedName("hasWallet")
    protected boolean hasWallet = true;

    @SerializedName("additionalData")
    public AdditionalData additionalData = new AdditionalData();

    public abstract void setCardData(String password, String pan, String maskedPan, String cvv2);

    /**
     * The callback is a raw ApiCallback, so the response type is not checked by the compiler here.
     */
    public abstract void pay(ApiCallback apiCallback);

    public abstract TopRecieptViewHolder getTopRecieptViewHolder();

    public abstract ServiceReceipt buildRecipte(T responseModel);

    public abstract TransactionHistoryItem getPayload();

    public abstract long getAmount();

    /**
     * Writes type, title and inner payload into the subclass's own history item, which getPayload
     * must return non-null.
     */
    public void setPayload(TransactionHistoryItem payload) {
        TransactionHistoryItem realPayload = getPayload();
        realPayload.setType(payload.getType());
        realPayload.setTitle(payload.getTitle());
        realPayload.setPayload(payload.getPayload());
    }

    public abstract String getMerchantId();

    public boolean hasWallet() {
        return hasWallet;
    }

    public abstract void setPayerId(String payerId);

    public void setWallet(boolean isWallet) {
        this.isWallet = isWallet;
    }

    public boolean isWallet() {
        return isWallet;
    }
}
