/*
 * Command parameters that carry one customer id, written as "customerId" when the request is
 * serialized with Gson.
 */
package com.gallaren.sekeh.activities.merchant.score;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class CustomerCommandParams extends CommandParamsModel {

    @SerializedName("customerId")
    private String customerId;

    public CustomerCommandParams(String customerId) {
        this.customerId = customerId;
    }
}
