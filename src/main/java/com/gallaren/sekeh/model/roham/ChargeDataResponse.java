/*
 * Serializable Gson model carrying the data VoiceAssistantModelGenerator copies into a SimTopUp
 * request: charge code and type, operator id, VAT percent and the target mobile number. It has
 * only the implicit no-argument constructor, so its fields are filled by deserialization or
 * setters.
 */
package com.gallaren.sekeh.model.roham;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ChargeDataResponse implements Serializable {

    @SerializedName("chargeCode")
    private String chargeCode;

    /**
     * VoiceAssistantModelGenerator turns this into the operatorCode text, e.g. 3 becomes "3".
     */
    @SerializedName("operatorId")
    private int operatorId;

    @SerializedName("chargeType")
    private String chargeType;

    /**
     * VoiceAssistantModelGenerator treats this as a whole-number percent added on top of the
     * amount; a missing key leaves 0, so no VAT is added.
     */
    @SerializedName("vat")
    private int vat;

    /**
     * No method here writes this field or targetMobileNumber; they get values only from JSON.
     */
    @SerializedName("sourceCardNumber")
    private String sourceCardNumber;

    /**
     * VoiceAssistantModelGenerator uses this number only when its mobileNumber argument is null.
     */
    @SerializedName("targetMobileNumber")
    private String targetMobileNumber;

    public String getChargeCode() {
        return this.chargeCode;
    }

    public String getChargeType() {
        return this.chargeType;
    }

    public int getOperatorId() {
        return this.operatorId;
    }

    public String getSourceCardNumber() {
        return sourceCardNumber;
    }

    public String getTargetMobileNumber() {
        return targetMobileNumber;
    }

    public int getVat() {
        return this.vat;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public void setVat(int vat) {
        this.vat = vat;
    }

    /**
     * Prints four fields; neither card nor mobile number appears in the output.
     */
    @Override
    public String toString() {
        return "ChargeDataResponse{" +
                "chargeCode='" + chargeCode + '\'' +
                ", operatorId=" + operatorId +
                ", chargeType='" + chargeType + '\'' +
                ", vat=" + vat +
                '}';
    }
}
