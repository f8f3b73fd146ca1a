package com.gallaren.sekeh.transaction.serviceModel.getModel;

import com.gallaren.sekeh.model.generals.RequestModel;
import com.google.gson.annotations.SerializedName;

/**
 * The history request: its parameters are filled in place before it is sent.
 */
public class GetTransactionRequest extends RequestModel {

    @SerializedName("commandParams")
    public final GetTransactionsModel params = new GetTransactionsModel();
}
