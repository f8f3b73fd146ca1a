package com.gallaren.sekeh.model.wallet;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

/**
 * The balance and last date arrive as strings. lormeBex is a long, so it is 0 unless set.
 */
public class WalletResponseModel extends ResponseModel {
    @SerializedName("lormeBex")
    public long lormeBex;
    @SerializedName("cashableBalance")
    public String cashableBalance;
    @SerializedName("lastTransactionDate")
    public String lastTransactionDate;
}
