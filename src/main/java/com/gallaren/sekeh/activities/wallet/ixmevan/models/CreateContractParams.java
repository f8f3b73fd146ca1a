/*
 * Request parameters for creating a contract, serialized by Gson. The amount, period and national
 * code are fixed in the constructor, while bankCode stays null until setBankCode is called.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class CreateContractParams extends CommandParamsModel {
    @SerializedName("bankCode")
    private String bankCode;

    @SerializedName("amount")
    private long amount;

    @SerializedName("contractPeriod")
    private int contractPeriod;

    @SerializedName("nationalCode")
    private String nationalCode;

    public CreateContractParams(long amount, int contractPeriod, String nationalCode) {
        this.amount = amount;
        this.contractPeriod = contractPeriod;
        this.nationalCode = nationalCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
