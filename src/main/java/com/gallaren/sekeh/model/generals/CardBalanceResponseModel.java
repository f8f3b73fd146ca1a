/*
 * Adds card balances to ResponseModel: the actualBalance key fills balance, and availableBalance
 * fills its own field; both are boxed Longs that stay null when absent.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class CardBalanceResponseModel extends ResponseModel {

    @SerializedName("actualBalance")
    public Long balance;
    @SerializedName("availableBalance")
    public Long availableBalance;

}
