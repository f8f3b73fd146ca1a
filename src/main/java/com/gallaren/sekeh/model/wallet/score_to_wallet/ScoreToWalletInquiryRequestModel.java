/*
 * Request body that wraps a score in command params under commandParams. ScoreToWalletInquiry
 * builds it, and ScoreToWalletExchange declares the same type for its request.
 */
package com.gallaren.sekeh.model.wallet.score_to_wallet;

import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class ScoreToWalletInquiryRequestModel extends RequestModel {

    @SerializedName("commandParams")
    ScoreToWalletInquiryCommandParams commandParams;


    public ScoreToWalletInquiryRequestModel(int score) {
        this.commandParams = new ScoreToWalletInquiryCommandParams(score);
    }


}
