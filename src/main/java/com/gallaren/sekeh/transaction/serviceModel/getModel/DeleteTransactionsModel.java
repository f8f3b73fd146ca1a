/*
 * Carries the ids of history items to delete as Gson command parameters, built through Builder.
 */
package com.gallaren.sekeh.transaction.serviceModel.getModel;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

/**
 * Asks the server to remove history items by id.
 */
public class DeleteTransactionsModel extends CommandParamsModel {

    @SerializedName("ids")
    private long[] ids;

    public static class Builder {
        private final DeleteTransactionsModel model = new DeleteTransactionsModel();

        /**
         * Stores the varargs array itself, so later changes to a passed array appear in the model;
         * with no arguments it is empty.
         */
        public Builder ids(long... ids) {
            model.ids = ids;
            return this;
        }

        public DeleteTransactionsModel build() {
            return model;
        }
    }
}
