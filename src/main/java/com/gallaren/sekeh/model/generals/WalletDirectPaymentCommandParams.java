/*
 * Pays a merchant directly from the wallet, naming the merchant and the amount under those JSON
 * keys.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class WalletDirectPaymentCommandParams extends CommandParamsModel {

    @SerializedName("amount")
    public Integer amount;

    @SerializedName("merchantId")
    public String merchantId;

    public WalletDirectPaymentCommandParams() {
        super();
    }

    public WalletDirectPaymentCommandParams(Integer amount, String merchantId) {
        super();
        this.amount = amount;
        this.merchantId = merchantId;
    }
}
