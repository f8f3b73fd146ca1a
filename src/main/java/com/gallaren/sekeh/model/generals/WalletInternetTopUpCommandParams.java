/*
 * Carries an internet package top-up paid from the wallet: mobile number, amount, operator, charge
 * code and type, and VAT.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class WalletInternetTopUpCommandParams extends CommandParamsModel {

    @SerializedName("mobileNumber")
    public String mobileNumber;

    @SerializedName("amount")
    public Integer amount;

    @SerializedName("operatorCode")
    public String operatorCode;

    @SerializedName("chargeCode")
    public String chargeCode;

    @SerializedName("chargeType")
    public String chargeType;

    @SerializedName("vat")
    public int vat;

    /**
     * There is no no-arg constructor, so each instance is built with all six values. The parameter
     * names differ from the fields: codeOperator becomes operatorCode, chargCode becomes
     * chargeCode and type becomes chargeType.
     */
    public WalletInternetTopUpCommandParams(
            String mobile_number,
            Integer amount,
            String codeOperator,
            String chargCode,
            String type,
            int vat) {
        super();
        this.mobileNumber = mobile_number;
        this.amount = amount;
        this.operatorCode = codeOperator;
        this.chargeCode = chargCode;
        this.chargeType = type;
        this.vat = vat;
    }

}
