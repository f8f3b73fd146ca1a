/*
 * Taxi fare payment command parameters, serialized by Gson with amount, terminal id, barcode type,
 * mobile number, national code and reference expiry date. The constructor is private, so instances
 * come from the nested Builder.
 */
package app.taxi;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import com.google.gson.annotations.SerializedName;

public class TaxiPaymentParams extends PaymentCommandParams {

    @SerializedName("mobileNumber")
    public String mobileNumber;
    @SerializedName("nationalCode")
    public String nationalCode;
    @SerializedName("referenceExpiryDate")
    public String referenceExpiryDate;
    @SerializedName("terminalId")
    public String terminalId;
    @SerializedName("amount")
    public long amount;

    @SerializedName("barcodeType")
    public String barcodeType;

    private TaxiPaymentParams(long amount, String terminalId, String barcodeType, String mobileNumber, String nationalCode, String referenceExpiryDate) {
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.nationalCode = nationalCode;
        this.referenceExpiryDate = referenceExpiryDate;
        this.terminalId = terminalId;
        this.barcodeType = barcodeType;
    }

    /**
     * Setters exist only for amount, terminal id and barcode type, so build() passes null for
     * mobile number, national code and reference expiry date.
     */
    public static class Builder {
        public long amount;
        private String terminalId;
        private String barcodeType;
        private String mobileNumber;
        private String nationalCode;
        private String referenceExpiryDate;

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several params objects.
         */
        public TaxiPaymentParams build() {
            return new TaxiPaymentParams(amount, terminalId, barcodeType, mobileNumber, nationalCode, referenceExpiryDate);
        }

        public Builder amount(long amount) {
            this.amount = amount;
            return this;
        }

        public Builder terminalId(String terminalId) {
            this.terminalId = terminalId;
            return this;
        }

        public Builder barcodeType(String barcodeType) {
            this.barcodeType = barcodeType;
            return this;
        }


    }
}
