/*
 * Wraps the confirmation command parameters under the "commandParams" JSON key. The constructor
 * builds them directly from its three arguments, so callers never create
 * WalletCashoutConfirmationCommandParams themselves.
 */
package com.gallaren.sekeh.model.wallet.wallet_cashout_confirmation;

import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class WalletCashoutConfirmationRequestModel extends RequestModel {

    @SerializedName("commandParams")
    WalletCashoutConfirmationCommandParams commandParams;

    public WalletCashoutConfirmationRequestModel(String accountNumber, String amount, long payerId) {
        commandParams = new WalletCashoutConfirmationCommandParams(accountNumber, amount, payerId);
    }

}
