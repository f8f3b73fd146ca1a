/*
 * Request whose commandParams carry only a customer id, used to ask for score data.
 */
package com.gallaren.sekeh.activities.merchant.score;

import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class LormeBexRequest extends RequestModel {

    @SerializedName("commandParams")
    CustomerCommandParams commandParams;

    public LormeBexRequest(String customerId) {
        this.commandParams = new CustomerCommandParams(customerId);
    }

    @Override
    public String toString() {
        // The label says LormeBexGetScoreRequest and the key commandParam, which differ from the
        // class and field names.
        return "LormeBexGetScoreRequest{" +
                "commandParam=" + commandParams +
                '}';
    }
}
