/*
 * Serializable Gson model for a card-to-card transfer, holding the destination card under
 * targetPan and the source card under pan. ResponseVoiceAssistant exposes it through
 * getCardTransferResponse.
 */
package com.gallaren.sekeh.model.roham;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CardTransferResponse implements Serializable {

    @SerializedName("targetPan")
    private String targetPan;

    @SerializedName("pan")
    private String pan;

    public CardTransferResponse(String targetPan, String pan) {
        this.targetPan = targetPan;
        this.pan = pan;
    }

    public String getPan() {
        return pan;
    }

    public String getTargetPan() {
        return this.targetPan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setTargetPan(String targetPan) {
        this.targetPan = targetPan;
    }

    /**
     * Example: targetPan x and pan y print as CardTransferResponse{targetPan='x', pan=y}; only
     * targetPan is quoted.
     */
    @Override
    public String toString() {
        return "CardTransferResponse{" +
                "targetPan='" + targetPan + '\'' +
                ", pan=" + pan +
                '}';
    }
}
