/*
 * Parameters for a card-to-card transfer: source card data from the parent, plus amount, authorize
 * reference number, target card numbers, cvv2, payer id and a URL-encoded reason. The nested
 * Builder collects the values and passes them through the full constructor, so encoding happens
 * there once. The Builder then sets payerId, which the constructor does not take.
 */
package com.gallaren.sekeh.model.generals;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.google.gson.annotations.SerializedName;

public class TSMCardTransferCommandParams extends PaymentCommandParams {

    @SerializedName("amount")
    private long amount;

    @SerializedName("authorizeReferenceNumber")
    private String authorizeReferenceNumber;

    @SerializedName("targetPan")
    private String targetPan;

    @SerializedName("targetMaskedPan")
    private String targetMaskedPan;

    @SerializedName("cvv2")
    public String cvv2;

    @SerializedName("payerId")
    public String payerId;

    @SerializedName("reason")
    private String reason;

    /**
     * The empty constructor leaves every field at its default, which suits deserialization.
     */
    public TSMCardTransferCommandParams() {
    }

    public TSMCardTransferCommandParams(String pan, String maskedPan, long amount, String authorizeReferenceNumber, String targetPan, String targetMaskedPan, String description, String cvv2) {
        // Source pan and masked pan are stored by the parent and read back through getPan and
        // getMaskedPan.
        super(pan, maskedPan);
        this.amount = amount;
        this.authorizeReferenceNumber = authorizeReferenceNumber;
        this.targetPan = targetPan;
        this.targetMaskedPan = targetMaskedPan;
        this.cvv2 = cvv2;

        try {
            // The description is form-encoded, so "rent payment" is stored as "rent+payment". A
            // null description throws NullPointerException from URLEncoder.encode. UTF-8 is always
            // supported on the Java platform, so the catch does not run in practice, and if it
            // did, reason would stay null.
            this.reason = URLEncoder.encode(description, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    public long getAmount() {
        return amount;
    }

    public String getAuthorizeReferenceNumber() {
        return authorizeReferenceNumber;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getPan() {
        return pan;
    }

    public String getTargetMaskedPan() {
        return targetMaskedPan;
    }

    public String getTargetPan() {
        return targetPan;
    }

    public void setAuthorizeReferenceNumber(String authorizeReferenceNumber) {
        this.authorizeReferenceNumber = authorizeReferenceNumber;
    }

    public void setTargetMaskedPan(String targetMaskedPan) {
        this.targetMaskedPan = targetMaskedPan;
    }

    /**
     * Fluent builder where each setter returns the same instance, so calls chain. Values left
     * unset stay null, and amount stays 0.
     */
    public static class Builder {
        @SerializedName("pan")
        private String pan;

        @SerializedName("maskedPan")
        private String maskedPan;

        @SerializedName("amount")
        private long amount;

        @SerializedName("authorizeReferenceNumber")
        private String authorizeReferenceNumber;

        @SerializedName("targetPan")
        private String targetPan;

        @SerializedName("targetMaskedPan")
        private String targetMaskedPan;

        @SerializedName("cvv2")
        private String cvv2;

        @SerializedName("payerId")
        private String payerId;

        @SerializedName("reason")
        private String reason;

        public Builder() {
        }

        public TSMCardTransferCommandParams build() {
            // The raw description held in reason goes in as the description argument and is
            // encoded only inside the constructor.
            TSMCardTransferCommandParams params = new TSMCardTransferCommandParams(pan, maskedPan, amount, authorizeReferenceNumber, targetPan, targetMaskedPan, reason, cvv2);
            // Set after construction because the full constructor has no payer id parameter.
            params.payerId = payerId;
            return params;
        }

        public Builder setAmount(long amount) {
            this.amount = amount;
            return this;
        }

        public Builder setAuthorizeReferenceNumber(String authorizeReferenceNumber) {
            this.authorizeReferenceNumber = authorizeReferenceNumber;
            return this;
        }


        public Builder setCvv2(String cvv2) {
            this.cvv2 = cvv2;
            return this;
        }

        /**
         * Stores the text unencoded; build encodes it.
         */
        public Builder setDescription(String description) {
            this.reason = description;
            return this;
        }

        public Builder setMaskedPan(String maskedPan) {
            this.maskedPan = maskedPan;
            return this;
        }

        public Builder setPan(String pan) {
            this.pan = pan;
            return this;
        }

        public Builder setPayerId(String payerId) {
            this.payerId = payerId;
            return this;
        }

        public Builder setTargetMaskedPan(String targetMaskedPan) {
            this.targetMaskedPan = targetMaskedPan;
            return this;
        }

        public Builder setTargetPan(String targetPan) {
            this.targetPan = targetPan;
            return this;
        }
    }
}
