/*
 * Describes a wallet-to-wallet transfer sent to the relative Url path. The constructor packs the
 * password, amount and mobile number into the request. After a reply, buildReceipt turns the
 * response and the inherited additionalData into a ServiceReceipt for display.
 */
package com.gallaren.sekeh.model.wallet.wallet_to_wallet;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.payment.DirectPayment;
import com.gallaren.sekeh.utils.SekehUtils;

import com.google.gson.annotations.SerializedName;

import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;

public class WalletToWallet extends DirectPayment {

    public static final String Url = "/client-rest-api/v1/wallet/walletToWalletTransfer";

    @SerializedName("request")
    public WalletToWalletRequestModel request;
    @SerializedName("response")
    public ResponseModel response;

    public WalletToWallet(String password, String amount, String mobileNumber) {
        this.request = new WalletToWalletRequestModel(password, amount, mobileNumber);
    }

    /**
     * Reads the response argument, not the response field, and needs additionalData to be set
     * beforehand, because trnsactionType, description and mobileNumber are read from it.
     */
    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {
        isWallet = false;
        ServiceReceipt serviceReceiptData = new ReceiptBuilder().build();
        serviceReceiptData.code = additionalData.trnsactionType;
        serviceReceiptData.title = AppContext.getContext().getString(R.string.wallet_to_wallet);
        serviceReceiptData.name = AppContext.getContext().getString(R.string.wallet_to_wallet);
        serviceReceiptData.date = SekehUtils.formatPersianDateTime(response.dateTime);
        serviceReceiptData.refid = response.referenceNumber;
        // The receipt amount is taken from additionalData.description, not from the amount sent in
        // the request.
        serviceReceiptData.amount = additionalData.description;
        serviceReceiptData.success = "true";
        serviceReceiptData.type = "Internet";
        serviceReceiptData.mobilenumber = additionalData.mobileNumber;

        serviceReceiptData.taxCode = response.taxCode;

        return serviceReceiptData;
    }

}
