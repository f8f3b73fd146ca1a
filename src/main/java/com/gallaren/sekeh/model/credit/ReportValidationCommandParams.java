/*
 * Parameters for reporting an OTP-confirmed validation: the code the user entered plus the
 * request, transaction and tracking identifiers, each under its own JSON key.
 */
package com.gallaren.sekeh.model.credit;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class ReportValidationCommandParams extends CommandParamsModel {
    @SerializedName("requestId")
    public String requestId;
    @SerializedName("otp")
    public String otp;
    @SerializedName("transactionId")
    public String transactionId;
    @SerializedName("transactionTrackingCode")
    public String transactionTrackingCode;

    /**
     * otp comes first in the argument list although it is declared second; callers must pass
     * values in this order.
     */
    public ReportValidationCommandParams(String otp, String requestId, String transactionId,
                                         String transactionTrackingCode) {
        this.otp = otp;
        this.requestId = requestId;
        this.transactionId = transactionId;
        this.transactionTrackingCode = transactionTrackingCode;
    }
}
