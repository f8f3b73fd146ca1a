package com.gallaren.sekeh.model.wallet.score_to_wallet;

import com.gallaren.sekeh.model.generals.ResponseModel;

import sg.b_2;

public class ScoreToWalletInquiry {

    public static final String Url = "/client-rest-api/v1/payment/billPayment";

    @b_2("request")
    public ScoreToWalletInquiryRequestModel request;
    @b_2("response")
    public ScoreToWalletInquiryResponseModel response;

    /**
     * The score is wrapped in ScoreToWalletInquiryRequestModel, the same request type that
     * ScoreToWalletExchange uses.
     */
    public ScoreToWalletInquiry(int score) {
        request = new ScoreToWalletInquiryRequestModel(score);
    }

    /**
     * amount here is an int, while the wallet transaction models keep amount as a string.
     */
    public class ScoreToWalletInquiryResponseModel extends ResponseModel {

        @b_2("description")
        public String description;
        @b_2("amount")
        public int amount;
    }


}
