/*
 * Wraps a wallet-to-wallet transfer's parameters under the "commandParams" JSON key, building them
 * from the constructor's arguments in the same order: password, amount, mobile number.
 */
package com.gallaren.sekeh.model.wallet.wallet_to_wallet;

import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class WalletToWalletRequestModel extends RequestModel {

    @SerializedName("commandParams")
    public WalletToWalletRequestCommandParams commandParams;

    public WalletToWalletRequestModel(String password, String amount, String mobileNumber) {
        this.commandParams = new WalletToWalletRequestCommandParams(password, amount, mobileNumber);
    }
}
