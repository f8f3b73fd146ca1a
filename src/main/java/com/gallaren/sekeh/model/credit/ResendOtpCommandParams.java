/*
 * Parameters for resending an OTP, made of the mobile number and the request and transaction ids;
 * CreditOtpPresenterFactory routes this type to ResendOtpPresenter.
 */
package com.gallaren.sekeh.model.credit;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class ResendOtpCommandParams extends CommandParamsModel {
    @SerializedName("requestId")
    public String requestId;
    @SerializedName("mobileNumber")
    public String mobileNumber;
    @SerializedName("transactionId")
    public String transactionId;

    /**
     * Argument order is mobile number, then request id, then transaction id.
     */
    public ResendOtpCommandParams(String mobileNumber, String requestId, String transactionId) {
        this.mobileNumber = mobileNumber;
        this.requestId = requestId;
        this.transactionId = transactionId;
    }
}
