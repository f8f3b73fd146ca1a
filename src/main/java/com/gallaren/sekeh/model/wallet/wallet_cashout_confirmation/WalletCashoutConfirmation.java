/*
 * Pairs the request and response of a wallet cashout confirmation call, which Gson maps from the
 * "request" and "response" JSON keys.
 */
package com.gallaren.sekeh.model.wallet.wallet_cashout_confirmation;

import com.gallaren.sekeh.model.generals.ResponseModel;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class WalletCashoutConfirmation {

    @SerializedName("request")
    public WalletCashoutConfirmationRequestModel walletCashoutConfirmationRequest;
    @SerializedName("response")
    public WalletCashoutConfirmationResponseModel walletCashoutConfirmationResponse;

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * WalletCashoutConfirmation. Its amount arrives as a BigDecimal, unlike the String amount sent
     * in the request.
     */
    public class WalletCashoutConfirmationResponseModel extends ResponseModel {
        @SerializedName("accountNumber")
        public String accountNumber;
        @SerializedName("amount")
        public BigDecimal amount;
        @SerializedName("bankName")
        public String bankName;
        @SerializedName("needNationalCode")
        public boolean needNationalCode;
        @SerializedName("needPostalCode")
        public boolean needPostalCode;
        @SerializedName("needShahabCode")
        public boolean needShahabCode;
        @SerializedName("ownerName")
        public String ownerName;
        @SerializedName("payerId")
        public long payerId;
    }
}
