package com.gallaren.sekeh.activities.bill.history;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import json.JsonName;

/**
 * Request body carrying the bill id whose payment history is fetched.
 */
public class BillRequestParams extends CommandParamsModel {

    @JsonName("billId")
    public String billId;

    public BillRequestParams(String billId) {
        this.billId = billId;
    }
}
