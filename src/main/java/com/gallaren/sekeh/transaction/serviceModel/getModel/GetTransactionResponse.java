/*
 * Gson reads the history reply into this object, and its transactions list is exposed directly.
 */
package com.gallaren.sekeh.transaction.serviceModel.getModel;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.transaction.history.TransactionHistoryItem;

/**
 * The user's transaction history as the server returns it.
 */
public class GetTransactionResponse extends ResponseModel {

    @SerializedName("transactions")
    private List<TransactionHistoryItem> transactions = new ArrayList<>();

    public List<TransactionHistoryItem> getTransactions() {
        // Returns the held list itself, so callers that change it change this response.
        return transactions;
    }
}
