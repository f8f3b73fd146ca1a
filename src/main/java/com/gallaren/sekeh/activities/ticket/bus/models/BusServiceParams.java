package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import sg.b_2;

/**
 * Command params that select one trip by its serviceId.
 */
public class BusServiceParams extends CommandParamsModel {

    @b_2("serviceId")
    String serviceId;

    public BusServiceParams(String serviceId) {
        this.serviceId = serviceId;
    }
}
