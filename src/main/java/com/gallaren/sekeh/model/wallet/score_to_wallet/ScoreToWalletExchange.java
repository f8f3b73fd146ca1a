package com.gallaren.sekeh.model.wallet.score_to_wallet;

import com.gallaren.sekeh.model.generals.ResponseModel;

import sg.b_2;

/**
 * Reuses the inquiry request model, so it sends the same score params. No constructor sets
 * request.
 */
public class ScoreToWalletExchange {

    public static final String Url = "/client-rest-api/v1/exchange/scoreToWallet";

    @b_2("request")
    public ScoreToWalletInquiryRequestModel request;
    @b_2("response")
    public ScoreToWalletExchangeResponseModel response;


    /**
     * status and lastTransactionDate both arrive as strings.
     */
    public class ScoreToWalletExchangeResponseModel extends ResponseModel {

        @b_2("status")
        public String status;
        @b_2("lastTransactionDate")
        public String lastTransactionDate;
    }
}
