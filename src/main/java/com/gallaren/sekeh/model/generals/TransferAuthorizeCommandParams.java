/*
 * Holds the inputs for authorizing a card-to-card transfer: source and target card numbers, their
 * masked forms, the amount as a long, and a mobile number. All are private and sent under the
 * listed JSON keys.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class TransferAuthorizeCommandParams extends CommandParamsModel{

    @SerializedName("pan")
    private String pan;

    @SerializedName("amount")
    private long amount;

    @SerializedName("targetPan")
    private String targetPan;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("maskedPan")
    private String maskedPan;

    @SerializedName("targetMaskedPan")
    private String targetMaskedPan;

    public TransferAuthorizeCommandParams() {
    }

    /**
     * The parameter order differs from the field order. Each masked number follows its full
     * number, and mobileNumber comes last.
     */
    public TransferAuthorizeCommandParams(
            String pan,
            String maskedPan,
            long amount,
            String targetPan,
            String targetMaskedPan,
            String mobileNumber
    ) {
        this.pan = pan;
        this.amount = amount;
        this.targetPan = targetPan;
        this.mobileNumber = mobileNumber;
        this.maskedPan = maskedPan;
        this.targetMaskedPan = targetMaskedPan;
    }

    /**
     * mobileNumber and targetPan are the only fields with getters.
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getTargetPan() {
        return targetPan;
    }
}
