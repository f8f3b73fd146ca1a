/*
 * Wraps one traceId for Gson serialization; the contract list presenter sends it inside
 * GenericRequestModel to name the contract a request acts on.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class TraceIdParams extends CommandParamsModel {

    @SerializedName("traceId")
    private String traceId;

    public TraceIdParams(String traceId) {
        this.traceId = traceId;
    }
}
