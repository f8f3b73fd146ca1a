package com.gallaren.sekeh.activities.wallet.ixmevan.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import sg.b_2;

/**
 * Request body holding only a traceId. Each contract action in ContractListPresenter sends it.
 */
public class TraceIdParams extends CommandParamsModel {

    @b_2("traceId")
    private String traceId;

    public TraceIdParams(String traceId) {
        this.traceId = traceId;
    }
}
