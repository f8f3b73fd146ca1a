/*
 * Parameters for the first validation step, a mobile number and a national code;
 * CreditOtpPresenterFactory maps this type to ValidationOtpPresenter.
 */
package com.gallaren.sekeh.model.credit;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class ValidationCommandParams extends CommandParamsModel {
    @SerializedName("mobileNumber")
    public String mobileNumber;

    @SerializedName("nationalCode")
    public String nationalCode;

    public ValidationCommandParams(String mobileNumber, String nationalCode) {
        this.mobileNumber = mobileNumber;
        this.nationalCode = nationalCode;
    }
}
