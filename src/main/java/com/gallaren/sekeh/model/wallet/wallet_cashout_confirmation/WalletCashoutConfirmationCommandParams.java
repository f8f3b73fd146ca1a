/*
 * Carries the account number, amount and payer id that a cashout confirmation request sends under
 * its commandParams key. The amount is kept as a String and passed through unchanged.
 */
package com.gallaren.sekeh.model.wallet.wallet_cashout_confirmation;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class WalletCashoutConfirmationCommandParams extends CommandParamsModel {

    @SerializedName("accountNumber")
    String accountNumber;
    @SerializedName("amount")
    String amount;
    @SerializedName("payerId")
    long payerId;

    public WalletCashoutConfirmationCommandParams(String accountNumber, String amount, long payerId) {
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.payerId = payerId;
    }

}
