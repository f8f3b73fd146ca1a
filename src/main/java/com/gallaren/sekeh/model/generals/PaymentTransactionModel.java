/*
 * Abstract base for a card payment whose server reply is the response type T. A subclass receives
 * card data, runs pay with a callback typed by T, and turns that response into a receipt and a top
 * receipt view holder. setPayload writes into the history item the subclass returns from
 * getPayload, so that item must be live and non-null. Wallet flags are serialized with the model,
 * and refreshTrackingCode replaces the inherited tracking code.
 */
package com.gallaren.sekeh.model.generals;

import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.Calendar;

import app.callback3.ApiCallback;

import com.google.gson.annotations.SerializedName;

import app.receipt2.ServiceReceipt;

import app.transaction.history.TransactionHistoryItem;

public abstract class PaymentTransactionModel<T extends ResponseModel> extends TransactionModel {
    /**
     * Holds the typed server reply for this payment; it is public and no method in this class sets
     * it.
     */
    public T responseModel;
    @SerializedName("isWallet")
    private boolean isWallet;
    @SerializedName("hasWallet")
    protected boolean hasWallet = true;
    @SerializedName("additionalData")
    public AdditionalData additionalData = new AdditionalData();

    public abstract void setCardData(String password, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData);
    public abstract void pay(ApiCallback<T> apiCallback);
    public abstract TopRecieptViewHolder getTopReceiptViewHolder();
    public abstract ServiceReceipt buildReceipt(T responseModel);
    public abstract TransactionHistoryItem getPayload();
    public abstract long getAmount();
    public abstract String getHarimAdditional();

    /**
     * Copies type, title and inner payload into the object returned by getPayload rather than
     * replacing it, so the subclass keeps its own item and sees the new values.
     */
    public void setPayload(TransactionHistoryItem payload) {
        TransactionHistoryItem realPayload = getPayload();
        realPayload.setType(payload.getType());
        realPayload.setTitle(payload.getTitle());
        realPayload.setPayload(payload.getPayload());
    }

    /**
     * Default is null; a subclass that pays a merchant overrides it.
     */
    public String getMerchantId(){
        return null;
    }

    public boolean hasWallet() {
        return hasWallet;
    }

    public abstract void setPayerId(String id);

    public void setWallet(boolean isWallet) {
        this.isWallet = isWallet;
    }

    public boolean isWallet() {
        return isWallet;
    }

    /**
     * Passes the app context and the current time in milliseconds, as a decimal string, to
     * SekehUtils.generateDeviceUuid and stores its string form through the inherited
     * setTrackingCode.
     */
    public void refreshTrackingCode() {
        setTrackingCode(SekehUtils.generateDeviceUuid(SekehUtils.getAppContext(),
                String.valueOf(Calendar.getInstance().getTimeInMillis())).toString());
    }
}
