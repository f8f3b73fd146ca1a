/*
 * Carries the parameters of a card transfer request. The pan, masked pan and authentication data
 * go to the PaymentCommandParams constructor; this class adds the amount, reference number, target
 * card, payer id and reason, all sent under Gson keys. The Builder gathers every value and then
 * calls the full constructor. It sets payerId afterwards, because the constructor has no parameter
 * for it. The reason is URL-encoded once in the constructor, so it is sent in encoded form.
 */
package com.gallaren.sekeh.model.generals;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.google.gson.annotations.SerializedName;

public class CardTransferCommandParams extends PaymentCommandParams {

    @SerializedName("amount")
    private long amount;

    @SerializedName("authorizeReferenceNumber")
    private String authorizeReferenceNumber;

    @SerializedName("payerId")
    public String payerId;

    @SerializedName("targetPan")
    private String targetPan;

    @SerializedName("targetMaskedPan")
    private String targetMaskedPan;

    @SerializedName("reason")
    private String reason;


    /**
     * Leaves every transfer field unset, and the superclass constructor runs with no arguments.
     */
    public CardTransferCommandParams() {
        super();
    }

    public CardTransferCommandParams(@Nullable String pan,
                                     @Nullable String maskedPan,
                                     long amount,
                                     String authorizeReferenceNumber,
                                     String targetPan,
                                     String targetMaskedPan,
                                     CardAuthenticateData authenticateData,
                                     String reason) {
        // The superclass holds the pan and maskedPan fields that getPan and getMaskedPan return.
        super(pan, maskedPan, authenticateData);
        this.amount = amount;
        this.authorizeReferenceNumber = authorizeReferenceNumber;
        this.targetPan = targetPan;
        this.targetMaskedPan = targetMaskedPan;
        try {
            // reason must not be null, because URLEncoder.encode throws a NullPointerException on
            // null, so a Builder used without setDescription fails in build. Spaces become "+", so
            // "rent due" is stored as "rent+due". If encoding throws, reason stays null.
            this.reason = URLEncoder.encode(reason, "UTF-8");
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

    @Nullable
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
     * Any value left unset stays null, and amount stays 0.
     */
    public static class Builder {
        private long amount;
        private String authorizeReferenceNumber;
        private String targetPan;
        private String targetMaskedPan;
        private String pan;
        private String maskedPan;
        private String payerId;
        private String reason;
        private CardAuthenticateData cardAuthenticateData;

        public Builder() {
        }

        public CardTransferCommandParams build() {
            CardTransferCommandParams params = new CardTransferCommandParams(pan, maskedPan, amount, authorizeReferenceNumber, targetPan, targetMaskedPan, cardAuthenticateData, reason);
            // payerId is public and is not a constructor parameter, so it is copied in directly
            // after construction.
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

        public Builder setCardAuthenticateData(CardAuthenticateData cardAuthenticateData) {
            this.cardAuthenticateData = cardAuthenticateData;
            return this;
        }

        /**
         * Fills the reason field, which the constructor URL-encodes.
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
