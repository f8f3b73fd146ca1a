package com.gallaren.sekeh.transaction.serviceModel.getModel;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the user's transaction history newer than what the device holds: after the last
 * stored id, or after the last stored date.
 */
public class GetTransactionsModel extends CommandParamsModel {

    @SerializedName("id")
    private Long id;
    @SerializedName("lastDate")
    private String lastDate;

    public void setId(long id) {
        this.id = id;
    }

    public static class Builder {
        private final GetTransactionsModel model = new GetTransactionsModel();

        public Builder lastDate(String lastDate) {
            model.lastDate = lastDate;
            return this;
        }

        public GetTransactionsModel build() {
            return model;
        }
    }
}
