/*
 * Carries a bill payment made from the wallet: bill identifier, payment identifier and amount,
 * under those JSON keys.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class WalletBillPaymentCommandParams extends CommandParamsModel{


    @SerializedName("billId")
    public String billId;

    @SerializedName("amount")
    public Integer amount;

    @SerializedName("paymentId")
    public String paymentId;

    public WalletBillPaymentCommandParams() {
        super();
    }

    /**
     * Stores the values as given. A null amount stays null, and Gson leaves null fields out when
     * it serializes with default settings.
     */
    public WalletBillPaymentCommandParams(String billId, Integer amount,String paymentId) {
        super();
        this.billId = billId;
        this.amount = amount;
        this.paymentId = paymentId;
    }

}
