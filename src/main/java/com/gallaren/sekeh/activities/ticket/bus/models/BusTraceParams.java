/*
 * Command parameters that hold only a trace number, which Gson writes under the traceNumber key.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class BusTraceParams extends CommandParamsModel {

    @SerializedName("traceNumber")
    public String traceNumber;

    public BusTraceParams(String traceNumber) {
        this.traceNumber = traceNumber;
    }

}
