/*
 * Request and response pair for listing wallet transactions: a default general request goes to
 * Url, and the reply fills response with a list. Each entry has a reference number and an int
 * score, and keeps its description, amount and date as strings.
 */
package com.gallaren.sekeh.model.wallet;

import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetWalletTransactionsModel implements Serializable {
    public static final String Url = "/client-rest-api/v1/wallet/getWalletTransactions";
    @SerializedName("request")
    public GeneralRequestModel request = new GeneralRequestModel();
    @SerializedName("response")
    public WalletTransactionsResponseModel response;


    public class WalletTransactionsResponseModel extends ResponseModel {
        /**
         * Stays null when the reply has no transactionList, so check it before iterating.
         */
        @SerializedName("transactionList")
        public List<TransactionsResponseModel> transactionList = null;


    }

    public class TransactionsResponseModel implements Serializable {
        @SerializedName("description")
        public String description;
        @SerializedName("amount")
        public String amount;
        /**
         * Primitive, so a missing score reads as 0 rather than null.
         */
        @SerializedName("score")
        public int score;
        @SerializedName("referenceNumber")
        public String referenceNumber;
        @SerializedName("dateTime")
        public String dateTime;

    }
}
