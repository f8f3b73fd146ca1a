/*
 * Holds the password, amount and mobile number of a wallet-to-wallet transfer. The fields are
 * private and have no getters, so this class is there to be serialized by Gson under its
 * @SerializedName keys.
 */
package com.gallaren.sekeh.model.wallet.wallet_to_wallet;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class WalletToWalletRequestCommandParams extends CommandParamsModel {

    @SerializedName("password")
    private String password;
    @SerializedName("amount")
    private String amount;
    @SerializedName("mobileNumber")
    private String mobileNumber;


    public WalletToWalletRequestCommandParams(String password, String amount, String mobileNumber) {
        this.password = password;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
    }
}
