/*
 * Extends the direct payment parameters with the requestId, transactionId and otp fields a credit
 * payment sends, each serialized under its own name. Instances are built either directly or
 * through Builder, which collects amount, otp, requestId and transactionId and passes them to the
 * constructor.
 */
package com.gallaren.sekeh.model.payment;

import com.gallaren.sekeh.model.generals.CardAuthenticateData;

import com.google.gson.annotations.SerializedName;

public class CreditPaymentCommandParams extends DirectPaymentCommandParams {
    @SerializedName("requestId")
    public String requestId;
    @SerializedName("transactionId")
    public String transactionId;
    @SerializedName("otp")
    public String otp;

    public CreditPaymentCommandParams(String password, String merchantId, long amount, String payerId, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData, String requestId, String otp, String transactionId) {
        // amount goes into the field inherited from DirectPaymentCommandParams.
        this.amount = amount;
        this.requestId = requestId;
        this.otp = otp;
        this.transactionId = transactionId;
    }

    public static class Builder {
        private String requestId;
        private String transactionId;
        /**
         * A primitive, so an amount that is never set builds as 0.
         */
        private long amount;
        private String otp;
        private CardAuthenticateData cardAuthenticateData;
        private String pan;
        private String maskedPan;
        private String password;
        private String payerId;
        private String merchantId;


        public CreditPaymentCommandParams createCreditPaymentCommandParams() {
            // Can be called more than once; each call returns a new instance from the current
            // values.
            return new CreditPaymentCommandParams(password, merchantId, amount, payerId, pan, maskedPan, cardAuthenticateData, requestId, otp, transactionId);
        }


        public Builder setAmount(long amount) {
            this.amount = amount;
            return this;
        }

        public Builder setOtp(String otp) {
            this.otp = otp;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }


        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }
    }
}
