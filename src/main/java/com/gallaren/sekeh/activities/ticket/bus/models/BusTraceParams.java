package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import sg.b_2;

/**
 * Command params carrying a single trace number.
 */
public class BusTraceParams extends CommandParamsModel {

    @b_2("traceNumber")
    public String traceNumber;

    public BusTraceParams(String s) {
        this.traceNumber = s;
    }

}
