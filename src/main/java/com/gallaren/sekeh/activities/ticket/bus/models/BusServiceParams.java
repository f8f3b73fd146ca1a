/*
 * Command parameters that carry one serviceId, which Gson writes under the serviceId key.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class BusServiceParams extends CommandParamsModel {

    @SerializedName("serviceId")
    String serviceId;

    public BusServiceParams(String serviceId) {
        this.serviceId = serviceId;
    }
}
