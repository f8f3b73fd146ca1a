/*
 * Command parameters carrying the bill id whose payment history is requested.
 */
package com.gallaren.sekeh.activities.bill.history;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class BillRequestParams extends CommandParamsModel {

    @SerializedName("billId")
    public String billId;

    public BillRequestParams(String billId) {
        this.billId = billId;
    }
}
