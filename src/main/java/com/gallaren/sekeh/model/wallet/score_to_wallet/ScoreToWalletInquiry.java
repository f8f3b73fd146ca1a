/*
 * Request and response pair for asking what a score is worth in wallet credit. The constructor
 * wraps the score in a request for Url, and the reply returns a description and an amount.
 */
package com.gallaren.sekeh.model.wallet.score_to_wallet;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class ScoreToWalletInquiry {

    public static final String Url = "/client-rest-api/v1/exchange/scoreToWalletInquiry";

    @SerializedName("request")
    public ScoreToWalletInquiryRequestModel request;
    @SerializedName("response")
    public ScoreToWalletInquiryResponseModel response;

    public ScoreToWalletInquiry(int score) {
        request = new ScoreToWalletInquiryRequestModel(score);
    }

    public class ScoreToWalletInquiryResponseModel extends ResponseModel {

        @SerializedName("description")
        public String description;
        /**
         * Declared as an int, so a missing amount reads as 0.
         */
        @SerializedName("amount")
        public int amount;
    }


}
