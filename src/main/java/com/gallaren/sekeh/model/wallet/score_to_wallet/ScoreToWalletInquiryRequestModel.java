package com.gallaren.sekeh.model.wallet.score_to_wallet;

import com.gallaren.sekeh.model.generals.RequestModel;

import sg.b_2;

public class ScoreToWalletInquiryRequestModel extends RequestModel {

    @b_2("commandParams")
    ScoreToWalletInquiryCommandParams commandParams;


    /**
     * Wraps the score at construction, so commandParams is never null afterwards.
     */
    public ScoreToWalletInquiryRequestModel(int score) {
        this.commandParams = new ScoreToWalletInquiryCommandParams(score);
    }


}
