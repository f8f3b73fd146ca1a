package com.gallaren.sekeh.model.wallet;

import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import sg.b_2;

/**
 * Request/response pair for the wallet transaction list. The response stays null until it is
 * assigned.
 */
public class GetWalletTransactionsModel implements Serializable {
    public static final String Url = "/client-rest-api/v1/wallet/getWalletTransactions";
    @b_2("request")
    public GeneralRequestModel request = new GeneralRequestModel();
    @b_2("response")
    public WalletTransactionsResponseModel response;


    /**
     * transactionList starts as null, so callers must handle a response that has no list.
     */
    public class WalletTransactionsResponseModel extends ResponseModel {
        @b_2("transactionList")
        public List<TransactionsResponseModel> transactionList = null;


    }

    /**
     * amount and dateTime are kept as strings. score is an int, so it is 0 unless set.
     */
    public class TransactionsResponseModel implements Serializable {
        @b_2("description")
        public String description;
        @b_2("amount")
        public String amount;
        @b_2("score")
        public int score;
        @b_2("referenceNumber")
        public String referenceNumber;
        @b_2("dateTime")
        public String dateTime;

    }
}
