/*
 * Request and response pair for turning score into wallet credit at Url. It reuses the inquiry
 * request type, and its reply adds a status and the last transaction date. No constructor is
 * declared, so request stays null until a caller assigns it.
 */
package com.gallaren.sekeh.model.wallet.score_to_wallet;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class ScoreToWalletExchange {

    public static final String Url = "/client-rest-api/v1/exchange/scoreToWallet";

    @SerializedName("request")
    public ScoreToWalletInquiryRequestModel request;
    @SerializedName("response")
    public ScoreToWalletExchangeResponseModel response;


    public class ScoreToWalletExchangeResponseModel extends ResponseModel {

        @SerializedName("status")
        public String status;
        @SerializedName("lastTransactionDate")
        public String lastTransactionDate;
    }
}
