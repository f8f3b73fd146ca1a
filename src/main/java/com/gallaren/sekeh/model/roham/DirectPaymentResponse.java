/*
 * Serializable holder of a merchant id and a card pan, set by the constructor or setters.
 * ResponseVoiceAssistant reads it from the JSON key rohamDirectPaymentResponse. Without
 * annotations, Gson matches the inner keys to the field names.
 */
package com.gallaren.sekeh.model.roham;

import java.io.Serializable;

public class DirectPaymentResponse implements Serializable {

    String merchantId;
    String pan;

    public DirectPaymentResponse(String merchantId, String pan) {
        this.merchantId = merchantId;
        this.pan = pan;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getPan() {
        return this.pan;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    /**
     * Example output: DirectPaymentResponse{merchantId='m', pan='p'}.
     */
    @Override
    public String toString() {
        return "DirectPaymentResponse{" +
                "merchantId='" + merchantId + '\'' +
                ", pan='" + pan + '\'' +
                '}';
    }
}
