/*
 * Gson-serialized command parameters for a score payment. The two-argument constructor sends only
 * score and customer id; scoreType stays null and productCode and amount stay 0.
 */
package com.gallaren.sekeh.activities.merchant.score;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import com.google.gson.annotations.SerializedName;

public class LormeBexParams extends PaymentCommandParams {

    @SerializedName("score")
    private long score;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("scoreType")
    private String scoreType;

    @SerializedName("productCode")
    private long productCode;

    @SerializedName("amount")
    private long amount;

    public long getAmount() {
        // Used when building the receipt; 0 whenever the short constructor was used.
        return amount;
    }

    public LormeBexParams(long score, String customerId) {
        this.score = score;
        this.customerId = customerId;
    }

    public LormeBexParams(long score, String customerId, String scoreType, long productCode, long amount) {
        this.score = score;
        this.customerId = customerId;
        this.scoreType = scoreType;
        this.productCode = productCode;
        this.amount = amount;
    }
}
