/*
 * Validation reply carrying the request and transaction ids to echo in later OTP calls, an amount,
 * and the OTP lifetime as the server sends it.
 */
package com.gallaren.sekeh.model.credit;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class CheckValidationResponse extends ResponseModel {

    @SerializedName("transactionId")
    public String transactionId;
    @SerializedName("requestId")
    public String requestId;
    @SerializedName("amount")
    public long amount;
    @SerializedName("otpTime")
    public long otpTime;

    // returned in milliseconds
    public long getOtpTime() {
        // The stored value is taken as seconds, so 120 becomes 120000.
        return otpTime * 1000;
    }

}
