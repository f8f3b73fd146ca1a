package com.gallaren.sekeh.activities.wallet.ixmevan.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import sg.b_2;

/**
 * Parameters for creating a contract.
 */
public class CreateContractParams extends CommandParamsModel {
    @b_2("bankCode")
    private String bankCode;

    @b_2("amount")
    private long amount;

    @b_2("contractPeriod")
    private int contractPeriod;

    @b_2("nationalCode")
    private String nationalCode;

    /**
     * bankCode is not set here and stays null until setBankCode is called.
     */
    public CreateContractParams(long amount, int contractPeriod, String nationalCode) {
        this.amount = amount;
        this.contractPeriod = contractPeriod;
        this.nationalCode = nationalCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
