/*
 * Command parameters carrying the score to query, serialized as score; the field has package
 * access and is set by the constructor.
 */
package com.gallaren.sekeh.model.wallet.score_to_wallet;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class ScoreToWalletInquiryCommandParams extends CommandParamsModel {

    @SerializedName("score")
    int score;

    public ScoreToWalletInquiryCommandParams(int score) {
        this.score = score;
    }
}
